package com.syreza.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Client-side effect played when the disruptor fires: a screen effect for
 * the local player and a spiral of particles around the player.
 */
public final class ClientDisruptorFx {

    /** Plays the disruptor screen effect + particle spiral around the given player. */
    public static void play(Level level, Player player) {
        // Set the local player's screen effect intensity
        if (player instanceof LocalPlayer localPlayer) {
            // Only the local player gets the screen effect; any other player gets just the
            // particles.
            localPlayer.f_108590_ = 1.5f;
            localPlayer.f_108589_ = 1.5f;
        }

        // Spiral: angle i/3 makes about 6.7 turns over 128 particles, and the offset 0.25*radius
        // grows from 0.125 to about 5.4 blocks. Each particle moves at speed 0.25 along its own
        // (dx, dz).
        for (int i = 0; i < 128; ++i) {
            double angle = i / 3.0;
            double radius = 0.5 + (i / 6.0);
            double dx = Math.sin(angle) * 0.25;
            double dz = Math.cos(angle) * 0.25;
            level.m_7106_(
                ParticleTypes.f_123760_,
                player.m_20185_() + dx * radius,
                player.m_20191_().f_82289_ + 0.5,
                player.m_20189_() + dz * radius,
                dx, 0.0, dz
            );
        }
    }

    private ClientDisruptorFx() {}
}
