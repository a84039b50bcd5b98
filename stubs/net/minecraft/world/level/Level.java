// Minecraft stand-in
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level
{
    public final RandomSource f_46441_ = new RandomSource();
    public boolean f_46443_;
    public boolean day;
    public final Map<BlockPos, Blocks> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    public boolean m_46461_() { return day; }
    public Blocks m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR); }

    public boolean m_45527_(BlockPos pos)
    {
        return blocks.keySet().stream().noneMatch(above -> above.m_123341_() == pos.m_123341_() && above.m_123343_() == pos.m_123343_()
                && above.m_123342_() > pos.m_123342_() && !m_8055_(above).m_60795_());
    }

    public void m_7967_(Entity entity)
    {
        // The join event here cannot stop the add, as a cancelled Forge event does.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity));
        entities.add(entity);
    }

    public static class RandomSource extends Random
    {
        public double m_188500_() { return nextDouble(); }
    }
}
