// Forge stand-in
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * No amount and not cancellable, unlike Forge's event.
 */
public record LivingAttackEvent(LivingEntity getEntity, DamageSource getSource) { }
