// Minecraft stand-in
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity
{
    private final String name;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, String name) { super(level); this.name = name; }

    public Component m_7755_() { return Component.m_237113_(name); }
    /**
     * Only stores the message; the real method sends it.
     */
    public void m_213846_(Component message) { messages.add(message); }
}
