// Stand-in for Minecraft's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private Entity wanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /**
     * Yaw and pitch limits are ignored; the head snaps round at the next tick.
     */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        this.wanted = entity;
    }

    public void tick() {
        if (wanted != null) {
            double dx = wanted.m_20185_() - mob.m_20185_(), dz = wanted.m_20189_() - mob.m_20189_();
            mob.f_20885_ = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
            wanted = null;
        }
    }
}
