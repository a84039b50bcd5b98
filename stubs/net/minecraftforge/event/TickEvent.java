// Forge stand-in
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;

public class TickEvent
{
    /**
     * Has no phase or side; Forge posts START and END each tick.
     */
    public static class PlayerTickEvent
    {
        public final Player player;

        public PlayerTickEvent(Player player) { this.player = player; }
    }
}
