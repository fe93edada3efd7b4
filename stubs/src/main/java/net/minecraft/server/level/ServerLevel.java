// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(long seed) {
        super(false, seed);
    }

    public int m_8767_(ParticleOptions options, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) {
            particles.add(options);
        }
        // Minecraft returns how many players received them.
        return count;
    }
}
