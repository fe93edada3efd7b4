package com.syreza.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** Shared spawn-point/validity rules for the spawn items. */
final class SpawnPlacement {
    private SpawnPlacement() {}

    /**
     * The position to place an entity at for a click context, or null if invalid: the clicked block
     * when it's replaceable, otherwise the block against the clicked face. The chosen block must be
     * air or replaceable and have no collision shape.
     */
    @Nullable
    static BlockPos resolve(Level level, UseOnContext context) {
        BlockPos pos = context.m_8083_();
        // A replaceable clicked block is used in place. Otherwise the block on the other side of
        // the clicked face is used.
        if (!level.m_8055_(pos).m_247087_()) {
            pos = pos.m_121945_(context.m_43719_());
        }
        BlockState state = level.m_8055_(pos);
        if (!state.m_60795_() && !state.m_247087_()) return null;
        // Any collision shape rejects the spot, so the entity never spawns inside a solid part.
        if (!state.m_60812_(level, pos).m_83281_()) return null;
        return pos;
    }
}
