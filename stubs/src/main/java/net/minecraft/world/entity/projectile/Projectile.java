// Stand-in for Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity m_19749_() {
        return owner;
    }

    /** Sets the motion along (x, y, z) at the velocity, spread by the inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        m_20256_(new Vec3(x / length + f_19796_.nextGaussian() * 0.0075 * inaccuracy,
                y / length + f_19796_.nextGaussian() * 0.0075 * inaccuracy,
                z / length + f_19796_.nextGaussian() * 0.0075 * inaccuracy).m_82490_(velocity));
        m_37283_();
    }

    /**
     * Only aliveness is checked; Minecraft also requires a pickable, non-spectator target and
     * skips the owner until the projectile has left it.
     */
    protected boolean m_5603_(Entity target) {
        return target.m_6084_();
    }

    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            m_5790_(entityHit);
        } else if (result instanceof BlockHitResult blockHit) {
            m_8060_(blockHit);
        }
    }

    protected void m_5790_(EntityHitResult result) {}

    protected void m_8060_(BlockHitResult result) {}

    /** Turns to face the direction of motion. */
    protected void m_37283_() {
        Vec3 v = m_20184_();
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
    }
}
