// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /** ITEM */
    public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>("item");
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("block");
    /** PORTAL */
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    /** BUBBLE */
    public static final SimpleParticleType f_123795_ = new SimpleParticleType("bubble");
}
