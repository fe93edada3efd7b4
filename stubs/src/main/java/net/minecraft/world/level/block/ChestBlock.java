// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block {
    /** FACING */
    public static final Property<Direction> f_51478_ = new Property<>("facing");

    public ChestBlock(String name) {
        super(name, true, false);
    }
}
