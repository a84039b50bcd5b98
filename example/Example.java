// Plays Forge and the game on the stand-in: loads the mod, runs each job once.
import static java.lang.System.out;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.MOD_BUS;

import java.util.*;

import ixvovex.zombies_improved.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.*;

public class Example
{
    /**
     * args[0] becomes the user name; the test passes Alex and expects "Player name: Alex" in the
     * output.
     */
    public static void main(String[] args) throws InterruptedException
    {
        // The String constructor also stores the static instance that Minecraft.m_91087_()
        // returns, which is null until then.
        new Minecraft(args[0]);
        // Handlers it adds only see events posted after this line, because EventBus.post walks the
        // handlers that are present when it is called.
        new Zombies_improved();
        // Passing a Class registers only its public static @SubscribeEvent methods, as register
        // reads getMethods() and matches on staticness.
        MOD_BUS.register(Zombies_improved.ClientModEvents.class);
        // Each setup event reaches every handler; a handler whose parameter type does not fit
        // fails the cast and is skipped.
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new FMLClientSetupEvent());
        // The test expects "Config: [COMMON] true".
        out.println("Config: " + ModLoadingContext.CONFIGS.keySet() + " " + ModLoadingContext.CONFIGS.containsValue(Config.SPEC));
        // A chance of 1.0 and one-second stages let the loop below, at most 30 ticks of 100 ms
        // (about 3 s), span both stages.
        Config.INFECTION_CHANCE.set(1.0);
        Config.FIRST_STAGE_SECONDS.set(1);
        Config.SECOND_STAGE_SECONDS.set(1);

        Level level = new Level();
        Zombie zombie = new Zombie(level), villager = new ZombieVillager(level);
        level.m_7967_(zombie);
        level.m_7967_(villager);
        // goals.values() prints priorities in insertion order, since GoalSelector maps each goal
        // to its priority; the test expects [1, 2, 3, 4, 5], loot true and 2 tracked.
        out.println("Zombies join: goals " + villager.f_21345_.goals.values() + ", loot " + villager.canPickUpLoot + ", tracked " + Zombies_improved.allZombies.size());

        Player alex = new Player(level, "Alex"), bob = new Player(level, "Bob");
        DamageSource bite = new DamageSource(zombie);
        EVENT_BUS.post(new LivingAttackEvent(alex, bite));
        // effects is an EnumMap, so its keys print in enum order.
        out.println("Zombie hits Alex: " + alex.effects.keySet());
        EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(alex, new ItemStack(Items.f_42436_)));
        EVENT_BUS.post(new LivingAttackEvent(alex, bite));
        // The test expects the chat message and an empty effect set after the second hit.
        out.println("Alex eats a golden apple: " + alex.messages + ", hit again: " + alex.effects.keySet());

        // The same stack object goes in both slots; m_8061_ stores the reference, so the later
        // check compares items by identity.
        ItemStack gear = new ItemStack(new Item());
        bob.m_8061_(EquipmentSlot.CHEST, gear);
        bob.m_8061_(EquipmentSlot.MAINHAND, gear);
        EVENT_BUS.post(new LivingAttackEvent(bob, bite));
        Set<String> stages = new LinkedHashSet<>();
        // Stops after 30 ticks or once Bob dies; the LinkedHashSet keeps each distinct effect set
        // once, in order of first appearance, which the test expects as [[f_19604_], [f_19604_,
        // f_19610_]].
        for (int tick = 0; tick < 30 && bob.m_6084_(); tick++, Thread.sleep(100))
        {
            EVENT_BUS.post(new TickEvent.PlayerTickEvent(bob));
            stages.add(bob.effects.keySet().toString());
        }
        // Index 2 is the first entity added after the two zombies, since the players never go
        // through m_7967_.
        Mob risen = (Mob) level.entities.get(2);
        // m_41784_ creates an empty tag when none exists, so a head without one prints {}; the
        // test expects {SkullOwner=Bob}.
        out.println("Bob ticks through " + stages + ", alive " + bob.m_6084_() + ", a zombie rises: " + risen.m_6844_(EquipmentSlot.HEAD).m_41784_()
                + ", his gear " + (risen.m_21205_().m_41720_() == gear.m_41720_() && risen.m_6844_(EquipmentSlot.CHEST).m_41720_() == gear.m_41720_()));

        // The list is mutable, so a drops handler can remove the head; the test expects it to end
        // up empty.
        var drops = new ArrayList<>(List.of(new LivingDropsEvent.ItemEntity(new ItemStack(Items.f_42680_))));
        // m_6074_ only clears the alive flag, so the death, drops and tick events are posted by
        // hand, in that order; the test expects 4 zombies: the first two, Bob's and Alex's.
        alex.m_6074_();
        EVENT_BUS.post(new LivingDeathEvent(alex, bite));
        EVENT_BUS.post(new LivingDropsEvent(alex, drops));
        EVENT_BUS.post(new TickEvent.PlayerTickEvent(alex));
        out.println("Zombie kills Alex: zombies " + level.entities.size() + ", her drops " + drops);

        // Stone three blocks above y 64 in column x 3 means m_45527_ reports no sky there; the
        // test expects the zombie to be sent to [3.0, 64.0, 0.0].
        level.day = true;
        level.blocks.put(new BlockPos(3, 67, 0), Blocks.STONE);
        zombie.m_7678_(0, 64, 0, 0, 0);
        zombie.f_21345_.tick();
        out.println("Day, roof at 3 67 0: zombie goes to " + Arrays.toString(zombie.m_21573_().point));

        // The villager's own target was never set, so the expected true must come from its goals
        // during this tick.
        risen.m_6710_(bob);
        villager.f_21345_.tick();
        out.println("Zombie near one chasing Bob chases him " + (villager.m_5448_() == bob));
    }
}
