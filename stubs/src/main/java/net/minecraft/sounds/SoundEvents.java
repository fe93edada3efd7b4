// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11997_ = new SoundEvent("sound_11997");
    public static final SoundEvent f_12288_ = new SoundEvent("sound_12288");
}
