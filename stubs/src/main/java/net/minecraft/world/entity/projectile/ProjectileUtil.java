// Stand-in for Minecraft's ProjectileUtil: the first block or entity on a projectile's path.
package net.minecraft.world.entity.projectile;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> canHit) {
        Level level = projectile.m_9236_();
        Vec3 from = new Vec3(projectile.m_20185_(), projectile.m_20186_(), projectile.m_20189_());
        Vec3 v = projectile.m_20184_();
        double length = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82480_ * v.f_82480_ + v.f_82481_ * v.f_82481_);
        List<Entity> near = level.m_45933_(projectile, projectile.m_20191_().m_82377_(length + 1, length + 1, length + 1));
        int steps = (int) Math.ceil(length / 0.05) + 1;
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.add(v.f_82479_ * i / steps, v.f_82480_ * i / steps, v.f_82481_ * i / steps);
            for (Entity entity : near) {
                if (entity.m_20191_().m_82377_(0.3, 0.3, 0.3).contains(at) && canHit.test(entity)) {
                    return new EntityHitResult(entity, at);
                }
            }
            BlockPos pos = BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_);
            if (!level.m_8055_(pos).m_60812_(level, pos).m_83281_()) {
                return new BlockHitResult(at, pos, false);
            }
        }
        // A miss carries a null block position here; Minecraft's miss gives the position
        // containing the end point.
        return new BlockHitResult(from.add(v.f_82479_, v.f_82480_, v.f_82481_), null, true);
    }
}
