// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    /** yBodyRot */
    public float f_20883_;
    /** yHeadRot */
    public float f_20885_;
    /** jumping */
    protected boolean f_20899_;
    private final Map<Attribute, Double> attributes;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    private boolean dead;
    private int deathTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.values(type);
        this.health = (float) m_21133_(Attributes.f_22276_);
    }

    public double m_21133_(Attribute attribute) {
        Double value = attributes.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.name());
        }
        return value;
    }

    public float m_21223_() { return health; }
    public RandomSource m_217043_() { return f_19796_; }
    public void m_6862_(boolean jumping) { this.f_20899_ = jumping; }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    /**
     * Empty here; Minecraft starts the arm-swing animation.
     */
    public void m_21190_(InteractionHand hand) {}
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {}
    protected ResourceLocation m_7582_() { return BuiltInLootTables.f_78712_; }
    protected float m_6118_() { return 0.42f; }
    protected float m_6121_() { return 1.0f; }
    /**
     * Fixed at 1 here; Minecraft varies the pitch at random.
     */
    public float m_6100_() { return 1.0f; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    /**
     * Always false here; Minecraft checks the block at the entity's feet.
     */
    public boolean m_6147_() { return false; }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    /** Takes the damage (false when nothing is taken), knocks back from the attacker, dies at 0. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No invulnerability window or armor here; Minecraft ignores most hits for a short time
        // after one and reduces damage by armor.
        if (m_9236_().f_46443_ || !m_6084_() || amount <= 0) {
            return false;
        }
        health = Math.max(0.0f, health - amount);
        Entity attacker = source.m_7639_();
        if (attacker != null) {
            m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        if (health <= 0) {
            m_5496_(m_5592_(), m_6121_(), m_6100_());
            m_6667_(source);
        } else {
            m_5496_(m_7975_(source), m_6121_(), m_6100_());
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (!dead) {
            dead = true;
            // Looting is always 0 and only the custom drops run; Minecraft also rolls the loot
            // table and drops equipment and experience.
            m_7472_(source, 0, source.m_7639_() instanceof Player);
        }
    }

    public void m_147240_(double strength, double xRatio, double zRatio) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        double length = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
        if (strength <= 0 || length < 1.0E-5) {
            return;
        }
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_ / 2 - xRatio / length * strength,
                onGround ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_,
                v.f_82481_ / 2 - zRatio / length * strength);
    }

    /** The server's AI for this tick; a mob thinks here. */
    protected void serverAiStep() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_6084_()) {
            if (++deathTime >= 20) {
                m_146870_();
            }
            return;
        }
        if (!m_9236_().f_46443_) {
            serverAiStep();
        }
        if (m_20159_()) {
            return;
        }
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_, f_20899_ && onGround ? m_6118_() : v.f_82480_ - 0.08, v.f_82481_);
        move();
        v = m_20184_();
        double friction = onGround ? 0.5 : 0.91;
        m_20334_(v.f_82479_ * friction, onGround ? 0.0 : v.f_82480_ * 0.98, v.f_82481_ * friction);
    }
}
