// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final String name;
    public final boolean solid, replaceable;
    /**
     * A fresh plain Item per block, not a registered BlockItem.
     */
    public final Item item = new Item(new Item.Properties());
    private final BlockState defaultState = new BlockState(this, java.util.Map.of());

    public Block(String name, boolean solid, boolean replaceable) {
        this.name = name;
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
