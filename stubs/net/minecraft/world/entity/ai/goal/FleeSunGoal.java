// Minecraft stand-in
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class FleeSunGoal extends Goal
{
    /**
     * Ignores its arguments and never starts, unlike the real goal.
     */
    public FleeSunGoal(PathfinderMob mob, double speed) { }
}
