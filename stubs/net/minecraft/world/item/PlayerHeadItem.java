// Minecraft stand-in
package net.minecraft.world.item;

public class PlayerHeadItem extends Item { }
