// Minecraft stand-in: blocks and their states
package net.minecraft.world.level.block;

public enum Blocks
{
    AIR, STONE, f_49990_;

    public boolean m_60713_(Blocks block) { return this == block; }
    public boolean m_60795_() { return this == AIR; }
}
