/*
 * Server-side particle helpers: the burst methods wrap an item stack or block state in a particle
 * option and route it through emit, which acts only when the level is a ServerLevel, so calls
 * given a client-side Level do nothing.
 */
package com.syreza.util;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Cheap server-authoritative particle helpers. Particles broadcast to all
 * players tracking the position; nothing is emitted on the client side.
 */
public final class Fx {
    private Fx() {}

    public static void itemBurst(Level level, double x, double y, double z, ItemStack stack, int count) {
        // Spread offsets are 0.125 on every axis.
        emit(level, new ItemParticleOption(ParticleTypes.f_123752_, stack), x, y, z, count, 0.125, 0.125, 0.125);
    }

    public static void blockBurst(Level level, double x, double y, double z, BlockState state, int count) {
        // Vertical spread 0.25 is double the horizontal 0.125, so block particles scatter taller
        // than item bursts.
        emit(level, new BlockParticleOption(ParticleTypes.f_123794_, state), x, y, z, count, 0.125, 0.25, 0.125);
    }

    public static void emit(Level level, ParticleOptions opts, double x, double y, double z,
                            int count, double dx, double dy, double dz) {
        // The instanceof pattern checks and casts at once; null or any other Level is skipped
        // without error. The trailing 0.0 is fixed, so callers cannot set it.
        if (level instanceof ServerLevel sl) sl.m_8767_(opts, x, y, z, count, dx, dy, dz, 0.0);
    }

    /** Convenience for entities: emits slightly above the entity's position. Server-only. */
    public static void itemBurstOn(Entity e, ItemStack stack, int count) {
        // Only the second coordinate is shifted: a value of 64.0 from m_20186_ becomes 64.25.
        itemBurst(e.m_9236_(), e.m_20185_(), e.m_20186_() + 0.25, e.m_20189_(), stack, count);
    }
}
