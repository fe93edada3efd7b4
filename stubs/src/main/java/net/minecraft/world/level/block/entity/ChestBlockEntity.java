// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity implements Container {
    /**
     * Slots start null; Minecraft fills them with ItemStack.EMPTY.
     */
    public final ItemStack[] items = new ItemStack[27];

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    @Override
    public void m_6596_() {
    }
}
