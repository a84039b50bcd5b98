// Minecraft stand-in
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Zombie extends PathfinderMob
{
    /**
     * Adds no goals, unlike the real Zombie.
     */
    public Zombie(Level level) { super(level); }
}
