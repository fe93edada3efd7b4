// Stand-in for Minecraft's GroundPathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob) {
        super(mob);
    }

    /** setCanFloat: this world has no water to float in. */
    public void m_7008_(boolean canFloat) {
    }
}
