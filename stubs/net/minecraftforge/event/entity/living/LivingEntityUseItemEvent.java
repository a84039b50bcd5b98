// Forge stand-in
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class LivingEntityUseItemEvent
{
    public record Finish(LivingEntity getEntity, ItemStack getItem) { }
}
