// Minecraft stand-in
package net.minecraft.world.item;

public class Items
{
    public static final Item f_42436_ = new Item(), f_42437_ = new Item(), f_42680_ = new PlayerHeadItem();
}
