// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    /** spinningEffectIntensity */
    public float f_108589_;
    /** oSpinningEffectIntensity */
    public float f_108590_;

    /**
     * Needs only a level, unlike Minecraft's.
     */
    public LocalPlayer(Level level) {
        super(level);
    }
}
