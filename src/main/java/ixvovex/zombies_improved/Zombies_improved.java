/*
 * Runs the mod: it registers Config.SPEC as a common config, subscribes itself to the Forge event
 * bus, and adds extra goals to every Zombie that joins a level. A hit from a Zombie or
 * ZombieVillager may infect a player, which stores the start time in infectedPlayers. The
 * per-player tick handler turns the elapsed time into two effect stages and then moves the UUID
 * into justZombified, which triggers spawnZombieFromPlayer. Finishing either of two listed items
 * cures the player and adds the UUID to infectionProtected. All handlers share these static
 * collections, and ZombieHordeGoal scans allZombies.
 */
package ixvovex.zombies_improved;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FleeSunGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PlayerHeadItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Zombies_improved.MODID)
public class Zombies_improved
{
    public static final String MODID = "zombies_improved";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Maps a player UUID to System.currentTimeMillis() at infection; onPlayerTick measures both
     * stages from this value, so stages follow wall-clock time, not game ticks.
     */
    public static final Map<UUID, Long> infectedPlayers = new HashMap<>();
    /**
     * Holds UUIDs due for conversion or just converted on death; onPlayerTick consumes entries,
     * onLivingDeath uses it to avoid spawning twice, and onLivingDrops uses it to strip player
     * heads.
     */
    public static final Set<UUID> justZombified = new HashSet<>();
    /**
     * Holds UUIDs cured by eating; onLivingAttack never infects them again, and nothing here
     * removes entries.
     */
    public static final Set<UUID> infectionProtected = new HashSet<>();
    /**
     * Gets one entry per join event, with no duplicate check, so a zombie that joins a level more
     * than once is listed more than once.
     */
    public static final List<LivingEntity> allZombies = new ArrayList<>();

    public Zombies_improved()
    {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);
        // Registering the instance, not the class, is what lets the non-static @SubscribeEvent
        // methods below receive game events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) { }

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event)
    {
        if (event.getEntity() instanceof Zombie zombie)
        {
            improveZombie(zombie);
            allZombies.add(zombie);
        }
    }

    private void improveZombie(PathfinderMob zombie)
    {
        zombie.m_21553_(true);
        // The predicate ignores its argument, so BreakDoorGoal is allowed on every difficulty.
        zombie.f_21345_.m_25352_(1, new BreakDoorGoal(zombie, difficulty -> true));
        zombie.f_21345_.m_25352_(2, new MeleeAttackGoal(zombie, 1.2D, false));
        zombie.f_21345_.m_25352_(3, new FleeSunGoal(zombie, 1.0D));
        zombie.f_21345_.m_25352_(4, new ZombieSeekShelterGoal(zombie));
        zombie.f_21345_.m_25352_(5, new ZombieHordeGoal(zombie));
    }

    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event)
    {
        if ((event.getSource().m_7639_() instanceof Zombie) || (event.getSource().m_7639_() instanceof ZombieVillager))
        {
            if (event.getEntity() instanceof Player player)
            {
                // All three checks must hold: the player is not already infected, was not cured
                // before, and the value from m_188500_ is below INFECTION_CHANCE. With the default
                // 0.2, a value of 0.15 infects and 0.2 does not; a chance of 0 never infects.
                if (!infectedPlayers.containsKey(player.m_20148_())
                        && !infectionProtected.contains(player.m_20148_())
                        && player.m_9236_().f_46441_.m_188500_() < Config.INFECTION_CHANCE.get())
                {
                    infectedPlayers.put(player.m_20148_(), System.currentTimeMillis());
                    // Duration is in ticks at 20 per second, so the default 60 seconds gives 1200
                    // ticks.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, Config.FIRST_STAGE_SECONDS.get() * 20, 0, false, false, true));
                }
            }
        }
    }

    @SubscribeEvent
    public void onItemEat(LivingEntityUseItemEvent.Finish event)
    {
        if (event.getEntity() instanceof Player player)
        {
            Item usedItem = event.getItem().m_41720_();
            // The check runs on the Finish event, so it fires only when use of the item completes.
            if (usedItem == Items.f_42436_ || usedItem == Items.f_42437_)
            {
                // Matching justZombified as well lets a cure clear a pending conversion, not only
                // an active infection.
                if (infectedPlayers.containsKey(player.m_20148_()) || justZombified.contains(player.m_20148_()))
                {
                    infectedPlayers.remove(player.m_20148_());
                    justZombified.remove(player.m_20148_());
                    infectionProtected.add(player.m_20148_());
                    // Removes both effects that onPlayerTick applies, including the one only the
                    // second stage adds.
                    player.m_21195_(MobEffects.f_19604_);
                    player.m_21195_(MobEffects.f_19610_);
                    player.m_213846_(Component.m_237113_("Вы спаслись от зомбификации!"));
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        Player player = event.player;
        if (player.m_9236_().f_46443_)
        {
            return;
        }

        if (infectedPlayers.containsKey(player.m_20148_()))
        {
            long infectionTime = infectedPlayers.get(player.m_20148_());
            long now = System.currentTimeMillis();

            // With the defaults of 60 seconds each, both limits are 60000 ms: an elapsed 30000 ms
            // hits the first branch, 90000 ms hits the second, and 120000 ms or more leads to
            // conversion.
            int firstStageMillis = Config.FIRST_STAGE_SECONDS.get() * 1000;
            int secondStageMillis = Config.SECOND_STAGE_SECONDS.get() * 1000;

            if (now - infectionTime < firstStageMillis)
            {
                // A 40-tick effect re-added every tick stays on while the stage lasts, and runs
                // out about two seconds after the refreshing stops.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 40, 0, false, false, true));
            }
            else if (now - infectionTime < firstStageMillis + secondStageMillis)
            {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 40, 0, false, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false, true));
            }
            else
            {
                // Removing the UUID from infectedPlayers stops the stage logic on later ticks; the
                // guard skips the add when the UUID is already pending.
                if (!justZombified.contains(player.m_20148_()))
                {
                    justZombified.add(player.m_20148_());
                    infectedPlayers.remove(player.m_20148_());
                }
            }
        }

        // Runs in the same tick as the move above, so conversion follows right after the second
        // stage ends. When m_6084_ is false, the entry is dropped without a spawn.
        if (justZombified.contains(player.m_20148_()))
        {
            if (player.m_6084_())
            {
                ZombieApocalypseHelper.spawnZombieFromPlayer(player, player.m_9236_());
                player.m_6074_();
            }
            // The entry is removed whatever m_6084_ returned, so each entry causes at most one
            // spawn here.
            justZombified.remove(player.m_20148_());
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event)
    {
        // With SPAWN_ZOMBIE_ON_KILL off, death by a zombie spawns nothing, but tick-driven
        // conversion still happens.
        if (!Config.SPAWN_ZOMBIE_ON_KILL.get())
        {
            return;
        }

        if (event.getEntity() instanceof Player player)
        {
            Entity killer = event.getSource().m_7639_();

            if (killer instanceof Zombie || killer instanceof ZombieVillager)
            {
                // The guard prevents a second zombie for a player already in justZombified. The
                // entry is left in place so that onLivingDrops, which Forge posts after this death
                // event, can strip head items; onPlayerTick removes it the next time it runs for
                // this player.
                if (!justZombified.contains(player.m_20148_()))
                {
                    justZombified.add(player.m_20148_());
                    ZombieApocalypseHelper.spawnZombieFromPlayer(player, player.m_9236_());
                }
            }
        }
    }

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event)
    {
        if (event.getEntity() instanceof Player player)
        {
            if (justZombified.contains(player.m_20148_()))
            {
                // Removes every stack whose item is a PlayerHeadItem, not only a head made for
                // this player.
                event.getDrops().removeIf(item -> item.m_32055_().m_41720_() instanceof PlayerHeadItem);
            }
        }
    }

    public static class ZombieApocalypseHelper
    {
        /**
         * Builds a Zombie at the player's coordinates and calls m_21553_(true) on it. It then
         * gives the zombie a head item whose SkullOwner tag is the player's name text, copies over
         * the player's non-empty ARMOR-slot and main-hand stacks, and adds the zombie to the
         * level.
         */
        public static void spawnZombieFromPlayer(Player player, Level level)
        {
            Zombie zombie = new Zombie(level);
            zombie.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0F);

            zombie.m_21553_(true);

            ItemStack head = new ItemStack(Items.f_42680_);
            head.m_41784_().m_128359_("SkullOwner", player.m_7755_().getString());
            zombie.m_8061_(EquipmentSlot.HEAD, head);

            // HEAD is an ARMOR-type slot, so anything the player wears there replaces the tagged
            // head item set just above.
            for (EquipmentSlot slot : EquipmentSlot.values())
            {
                if (slot.m_20743_() == EquipmentSlot.Type.ARMOR)
                {
                    ItemStack armor = player.m_6844_(slot);
                    if (!armor.m_41619_())
                    {
                        zombie.m_8061_(slot, armor.m_41777_());
                    }
                }
            }

            ItemStack main = player.m_21205_();
            if (!main.m_41619_())
            {
                zombie.m_8061_(EquipmentSlot.MAINHAND, main.m_41777_());
            }

            level.m_7967_(zombie);
        }
    }

    /**
     * Gives a zombie somewhere to go: m_8036_ combines five conditions on the zombie and its
     * level, and m_8056_ picks one position and passes it to m_21573_().m_26519_ at speed 1.0.
     */
    public static class ZombieSeekShelterGoal extends Goal
    {
        private final Mob zombie;

        public ZombieSeekShelterGoal(Mob zombie)
        {
            this.zombie = zombie;
        }

        @Override
        public boolean m_8036_()
        {
            Level level = zombie.m_9236_();
            BlockPos pos = zombie.m_20183_();
            return !level.f_46443_ && zombie.m_6084_() &&
                    level.m_46461_() && level.m_45527_(pos) && !zombie.m_20071_();
        }

        @Override
        public void m_8056_()
        {
            BlockPos pos = zombie.m_20183_();
            Level level = zombie.m_9236_();

            // Checks four heights, the zombie's own y and the three below it; at y 64 it tests 64,
            // 63, 62 and 61 and stops at the first block equal to Blocks.f_49990_.
            for (int y = pos.m_123342_(); y > pos.m_123342_() - 4; y--)
            {
                BlockPos check = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
                if (level.m_8055_(check).m_60713_(Blocks.f_49990_))
                {
                    zombie.m_21573_().m_26519_(check.m_123341_(), check.m_123342_(), check.m_123343_(), 1.0D);
                    return;
                }
            }

            // Runs only when the downward scan found nothing. It tries a 17 by 17 square at the
            // zombie's height, including its own column, with dx from -8 to 8 in the outer loop,
            // so the first hit has the smallest dx, then the smallest dz. If nothing matches, no
            // position is set.
            for (int dx = -8; dx <= 8; dx++)
            {
                for (int dz = -8; dz <= 8; dz++)
                {
                    BlockPos check = pos.m_7918_(dx, 0, dz);
                    if (!level.m_45527_(check))
                    {
                        if (level.m_8055_(check).m_60795_())
                        {
                            zombie.m_21573_().m_26519_(check.m_123341_(), check.m_123342_(), check.m_123343_(), 1.0D);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Links nearby zombies: m_8036_ walks allZombies, and for another Mob within distance 16 whose
     * m_5448_ is a Player, passes that player to this zombie's m_6710_.
     */
    public static class ZombieHordeGoal extends Goal
    {
        private final Mob zombie;

        public ZombieHordeGoal(Mob zombie)
        {
            this.zombie = zombie;
        }

        @Override
        public boolean m_8036_()
        {
            for (LivingEntity other : allZombies)
            {
                if (other != zombie && other instanceof Mob mob && mob.m_5448_() instanceof Player targetPlayer)
                {
                    // Only a zombie whose own m_5448_ is null is changed, and the method returns
                    // true on the first such match. With no match, or an empty list, it returns
                    // false.
                    if (zombie.m_20270_(other) < 16 && zombie.m_5448_() == null)
                    {
                        zombie.m_6710_(targetPlayer);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Registered on the mod bus only for Dist.CLIENT, so this logging runs on clients and never on
     * a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            LOGGER.info("Zombies Improved: client setup, Player name: {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
