// Minecraft stand-in, with its CompoundTag
package net.minecraft.world.item;

import java.util.HashMap;

public class ItemStack
{
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return item; }
    /**
     * Empty means a null item only; real stacks also count air and a zero count as empty.
     */
    public boolean m_41619_() { return item == null; }

    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }

    public ItemStack m_41777_()
    {
        ItemStack copy = new ItemStack(item);
        copy.tag = tag == null ? null : (CompoundTag) tag.clone();
        return copy;
    }

    public static class CompoundTag extends HashMap<String, String>
    {
        public void m_128359_(String key, String value) { put(key, value); }
    }
}
