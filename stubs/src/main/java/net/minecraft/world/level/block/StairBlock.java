// Stand-in for Minecraft's StairBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class StairBlock extends Block {
    /** FACING */
    public static final Property<Direction> f_56841_ = new Property<>("facing");

    public StairBlock(String name) {
        super(name, true, false);
    }
}
