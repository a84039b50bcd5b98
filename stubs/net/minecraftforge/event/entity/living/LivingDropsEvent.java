// Forge stand-in, with Minecraft's ItemEntity
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record LivingDropsEvent(LivingEntity getEntity, Collection<ItemEntity> getDrops)
{
    public record ItemEntity(ItemStack m_32055_) { }
}
