// Minecraft stand-in
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class Entity
{
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private double x, y, z;
    private float yRot;
    private boolean alive = true;

    public Entity(Level level) { this.level = level; }

    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public boolean m_6084_() { return alive; }
    /**
     * Only clears the flag; the real kill removes the entity or, for a living one, hurts it
     * fatally.
     */
    public void m_6074_() { alive = false; }

    /**
     * xRot is ignored, unlike the real moveTo.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; this.yRot = yRot; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public boolean m_20071_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_); }
    public float m_20270_(Entity other) { return (float) Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z); }
}
