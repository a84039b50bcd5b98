/*
 * Checks the mod on the stub game in two ways: one run of Example is captured before any test, and
 * each CSV row must appear in that output, while each @Test posts events against its own Level,
 * zombie and player. Listeners and mod state sit on static buses and fields, so the @Test methods
 * rely on the mod loaded by that first run. Any test that changes a Config value sets it back,
 * since the values are static and shared.
 */
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import ixvovex.zombies_improved.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.*;

class ZombiesImprovedTest
{
    /**
     * Filled once by playExample and read by every job row.
     */
    static String printed;

    /**
     * JUnit builds a new instance per test method, so these three are fresh each time, unlike the
     * static mod state.
     */
    Level level = new Level();
    Zombie zombie = new Zombie(level);
    Player player = new Player(level, "Alex");

    @BeforeAll
    static void playExample() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on and stderr goes to the same buffer, so whatever the run prints on either
        // stream is captured.
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        System.setErr(System.out);
        Example.main(new String[] { "Alex" });
        printed = bytes.toString("UTF-8");
    }

    /**
     * With '|' as the delimiter, commas inside a row stay part of one expected substring;
     * surrounding spaces are trimmed.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            Config: [COMMON] true
            Player name: Alex
            goals [1, 2, 3, 4, 5], loot true, tracked 2
            Zombie hits Alex: [f_19604_]
            [[f_19604_], [f_19604_, f_19610_]], alive false, a zombie rises: {SkullOwner=Bob}, his gear true
            Вы спаслись от зомбификации!]], hit again: []
            zombies 4
            her drops []
            goes to [3.0, 64.0, 0.0]
            chases him true
            """)
    void job(String result)
    {
        // The whole output is the failure message, so a miss shows what was actually printed.
        assertTrue(printed.contains(result), printed);
    }

    void hit(LivingEntity attacker)
    {
        EVENT_BUS.post(new LivingAttackEvent(player, new DamageSource(attacker)));
    }

    void eat(Item food)
    {
        EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(food)));
    }

    @Test
    void noInfectionFromOtherHitsOrAtChanceZero()
    {
        // A hit from a player, then a zombie hit at chance 0.0, and neither may infect; the chance
        // goes back to 1.0 for the other tests.
        hit(player);
        Config.INFECTION_CHANCE.set(0.0);
        hit(zombie);
        Config.INFECTION_CHANCE.set(1.0);
        assertTrue(player.effects.isEmpty());
    }

    @Test
    void onlyGoldenApplesCureOnlyTheInfected()
    {
        // Eating before infection must send no message. After the zombie hit, a plain Item must
        // not cure, while f_42437_ clears the one effect and sends one message.
        eat(Items.f_42436_);
        hit(zombie);
        eat(new Item());
        assertTrue(player.messages.isEmpty() && player.effects.size() == 1);
        eat(Items.f_42437_);
        assertTrue(player.effects.isEmpty() && player.messages.size() == 1);
    }

    @Test
    void clientTicksTurnNoOne()
    {
        // Marks the player as just zombified, but on a client-side level, so the tick must leave
        // him alive.
        Zombies_improved.justZombified.add(player.m_20148_());
        level.f_46443_ = true;
        EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(player));
        assertTrue(player.m_6084_());
    }

    @Test
    void otherDeathsOrSpawnOffRaiseNoZombieAndKeepHead()
    {
        var drops = new ArrayList<>(List.of(new LivingDropsEvent.ItemEntity(new ItemStack(Items.f_42680_))));
        // First a death caused by a player, then one caused by a zombie with spawning off;
        // spawning is restored before the drops event, yet no entity may be added and the head
        // must stay.
        EVENT_BUS.post(new LivingDeathEvent(player, new DamageSource(player)));
        Config.SPAWN_ZOMBIE_ON_KILL.set(false);
        EVENT_BUS.post(new LivingDeathEvent(player, new DamageSource(zombie)));
        Config.SPAWN_ZOMBIE_ON_KILL.set(true);
        EVENT_BUS.post(new LivingDropsEvent(player, drops));
        assertTrue(level.entities.isEmpty() && drops.size() == 1);
    }

    @Test
    void shelterByDayOutOfWaterIsWaterFirst()
    {
        // Water sits two blocks below the zombie's default spot (0, 0, 0) before it joins, and the
        // first tick comes at night.
        level.blocks.put(new BlockPos(0, -2, 0), Blocks.f_49990_);
        level.m_7967_(zombie);
        zombie.f_21345_.tick();
        level.day = true;
        // By day, water in the zombie's own block makes m_20071_ true, and no move is expected, so
        // point stays null.
        level.blocks.put(new BlockPos(0, 0, 0), Blocks.f_49990_);
        zombie.f_21345_.tick();
        assertNull(zombie.m_21573_().point);
        level.blocks.remove(new BlockPos(0, 0, 0));
        // Out of the water, the zombie is expected to head for (0, -2, 0) even though nothing
        // roofs it, because once the water at (0, 0, 0) is gone m_45527_ finds no non-air block
        // above that spot.
        zombie.f_21345_.tick();
        assertArrayEquals(new double[] { 0, -2, 0 }, zombie.m_21573_().point);
    }

    @Test
    void noHordeBeyond16BlocksOrWhenTargeting()
    {
        // m_20270_ gives far a distance of exactly 16, so its untouched target means 16 counts as
        // out of range; busy must keep zombie as its target.
        Zombie far = new Zombie(level), busy = new Zombie(level);
        List.of(zombie, far, busy).forEach(level::m_7967_);
        zombie.m_6710_(player);
        far.m_7678_(16, 0, 0, 0, 0);
        busy.m_6710_(zombie);
        far.f_21345_.tick();
        busy.f_21345_.tick();
        assertNull(far.m_5448_());
        assertSame(zombie, busy.m_5448_());
    }
}
