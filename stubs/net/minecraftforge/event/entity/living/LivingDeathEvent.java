// Forge stand-in
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Not cancellable here, unlike Forge's event.
 */
public record LivingDeathEvent(LivingEntity getEntity, DamageSource getSource) { }
