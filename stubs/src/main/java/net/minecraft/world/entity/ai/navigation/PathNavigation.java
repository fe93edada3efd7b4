// Stand-in for Minecraft's PathNavigation: no path search, straight for the point.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    protected final Mob mob;
    private Path path;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_26571_() {
        return path == null;
    }

    /**
     * Never null here, and accuracy is ignored; Minecraft returns null when no path is found.
     */
    public Path m_6570_(Entity target, int accuracy) {
        return new Path(target.m_20185_(), target.m_20186_(), target.m_20189_());
    }

    public boolean m_26536_(Path path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        return m_26536_(new Path(x, y, z), speed);
    }

    public void m_26573_() {
        path = null;
    }

    public void tick() {
        if (path == null) {
            return;
        }
        double dx = path.x() - mob.m_20185_(), dz = path.z() - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.1) {
            path = null;
            return;
        }
        double step = Math.min(distance, mob.m_21133_(Attributes.f_22279_) * speed);
        mob.m_20334_(dx / distance * step, mob.m_20184_().f_82480_, dz / distance * step);
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
        mob.m_146922_(yaw);
        mob.f_20883_ = yaw;
    }
}
