// Minecraft stand-in
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity
{
    public final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);
    private final Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();

    public LivingEntity(Level level) { super(level); }

    /**
     * Replaces any effect of that type; the real addEffect merges with the existing one.
     */
    public void m_7292_(MobEffectInstance effect) { effects.put(effect.effect(), effect); }
    public void m_21195_(MobEffects effect) { effects.remove(effect); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
}
