// Minecraft stand-in
package net.minecraft.world.entity.ai.goal;

public class Goal
{
    /**
     * Defaults to false; the real canUse is abstract.
     */
    public boolean m_8036_() { return false; }
    public void m_8056_() { }
}
