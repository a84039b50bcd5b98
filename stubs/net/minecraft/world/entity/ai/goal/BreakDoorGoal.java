// Minecraft stand-in
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class BreakDoorGoal extends Goal
{
    /**
     * Ignores its arguments and never starts, unlike the real goal.
     */
    public BreakDoorGoal(Mob mob, java.util.function.Predicate<Object> difficulty) { }
}
