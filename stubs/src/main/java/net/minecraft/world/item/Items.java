// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public final class Items {
    /** STICK */
    public static final Item f_42398_ = new Item(new Item.Properties());
}
