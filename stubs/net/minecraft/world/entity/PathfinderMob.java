// Minecraft stand-in
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class PathfinderMob extends Mob
{
    public PathfinderMob(Level level) { super(level); }
}
