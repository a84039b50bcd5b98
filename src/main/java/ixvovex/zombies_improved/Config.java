/*
 * Declares the mod's four common settings: the two stage lengths in seconds, the per-hit infection
 * chance, and whether a player killed by a zombie spawns one. Each value is range-checked or
 * boolean and is read through get() in Zombies_improved.
 */
package ixvovex.zombies_improved;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue FIRST_STAGE_SECONDS = BUILDER
            .comment("Время первой стадии (тошнота) в секундах")
            .defineInRange("firstStageSeconds", 60, 1, 600);

    public static final ForgeConfigSpec.IntValue SECOND_STAGE_SECONDS = BUILDER
            .comment("Время второй стадии (слепота + тошнота) в секундах")
            .defineInRange("secondStageSeconds", 60, 1, 600);

    public static final ForgeConfigSpec.DoubleValue INFECTION_CHANCE = BUILDER
            .comment("Шанс заразить игрока при ударе зомби (от 0 до 1)")
            .defineInRange("infectionChance", 0.2, 0.0, 1.0);

    public static final ForgeConfigSpec.BooleanValue SPAWN_ZOMBIE_ON_KILL = BUILDER
            .comment("Всегда ли превращать убитого зомби(жителем) игрока в зомби?")
            .define("spawnZombieOnKill", true);

    /**
     * Static fields initialise in textual order, so build() runs after all four define calls and
     * SPEC covers every value; a value defined below this line would not be part of it.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
