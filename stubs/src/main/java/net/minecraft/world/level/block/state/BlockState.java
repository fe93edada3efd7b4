// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block block, Map<Property<?>, Object> values) {
    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    public boolean m_247087_() {
        return block.replaceable;
    }

    public VoxelShape m_60812_(Level level, BlockPos pos) {
        return block.solid ? VoxelShape.BLOCK : VoxelShape.EMPTY;
    }

    /**
     * Any property is added; Minecraft throws for a property the block does not have.
     */
    public <T> BlockState m_61124_(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, Map.copyOf(changed));
    }

    @Override
    public String toString() {
        return values.isEmpty() ? block.name : block.name + values.values();
    }
}
