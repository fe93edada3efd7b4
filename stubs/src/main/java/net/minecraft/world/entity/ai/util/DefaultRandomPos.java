// Stand-in for Minecraft's DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public final class DefaultRandomPos {
    /**
     * Never null and ignores the vertical range, unlike Minecraft's, which can return null.
     */
    public static Vec3 m_148403_(PathfinderMob mob, int horizontalRange, int verticalRange) {
        RandomSource random = mob.m_217043_();
        return new Vec3(mob.m_20185_() + random.m_188503_(2 * horizontalRange + 1) - horizontalRange,
                mob.m_20186_(),
                mob.m_20189_() + random.m_188503_(2 * horizontalRange + 1) - horizontalRange);
    }
}
