/*
 * Runs the horse from one server AI step, both with and without a rider. When a live soldier
 * rides, the step paths toward the soldier's attack or follow target and jumps when the soldier
 * jumps or the horse is stuck or in water. It also copies its rotation onto the rider. Without a
 * rider it picks random wander points. Hits from anything but a soldier deal a fixed amount, and
 * on death the horse drops a DIRT_HORSE item and is removed at once.
 */
package com.syreza.entity;

import com.syreza.registry.ModItems;
import com.syreza.util.Fx;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * The clay soldiers' mount. With a soldier riding, it heads for the rider's
 * attack or follow target; without a rider, it wanders.
 */
public class DirtHorseEntity extends PathfinderMob {

    private static final double SPEED_SCALE = 0.46d;

    public DirtHorseEntity(EntityType<? extends DirtHorseEntity> type, Level level) {
        super(type, level);
        this.m_274367_(0.1f);
        this.f_21364_ = 0;
        if (this.m_21573_() instanceof GroundPathNavigation groundPathNavigation) {
            groundPathNavigation.m_7008_(true);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 30.0d)
            .m_22268_(Attributes.f_22279_, 0.276d)
            .m_22268_(Attributes.f_22277_, 16.0d)
            .m_22268_(Attributes.f_22278_, 0.0d);
    }

    /** @return the soldier riding this horse, or {@code null} if none. */
    @Nullable
    public ClaySoldierEntity getRidingSoldier() {
        // Returns the first ClaySoldierEntity among the passengers and skips any other passenger
        // type.
        for (Entity entity : this.m_20197_()) {
            if (entity instanceof ClaySoldierEntity soldier) {
                return soldier;
            }
        }
        return null;
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        ClaySoldierEntity soldier = this.getRidingSoldier();
        if (soldier != null) {
            // A rider that is no longer alive is unmounted, and the step ends there.
            if (!soldier.m_6084_()) {
                soldier.m_8127_();
                return;
            }
            // The attack target wins, and the follow target is only a fallback.
            Entity target = soldier.getAttackTarget() != null ? soldier.getAttackTarget() : soldier.getFollowTarget();
            if (target != null && target.m_6084_()) {
                // Repaths when the current path is done or on a 1-in-10 roll, so a moving target
                // is re-tracked about every ten steps without building a path each tick. A null
                // path leaves the old one running.
                if (this.m_21573_().m_26571_() || this.f_19796_.m_188503_(10) == 0) {
                    Path path = this.m_21573_().m_6570_(target, 0);
                    if (path != null) {
                        this.m_21573_().m_26536_(path, 1.0d);
                    }
                }
                this.m_21563_().m_24960_(target, 30.0f, 30.0f);
            } else if (this.m_21573_().m_26571_() && this.f_19796_.m_188503_(40) == 0) {
                // Picks a random spot up to 6 blocks across and 3 up or down. When none is found,
                // the move is skipped.
                Vec3 wander = DefaultRandomPos.m_148403_(this, 6, 3);
                if (wander != null) {
                    this.m_21573_().m_26519_(wander.f_82479_, wander.f_82480_, wander.f_82481_, 1.0d);
                }
            }
            // && binds tighter than ||, so a horizontal collision alone only causes a jump once
            // the path is finished.
            if (soldier.isJumpingNow() || this.m_20069_() || this.f_19862_ && this.m_21573_().m_26571_()) {
                this.m_21569_().m_24901_();
            }
            // The rider takes the horse's yaw, body and head rotation. Its fall distance is reset
            // every step, so it never builds up while mounted.
            soldier.m_146922_(this.m_146908_());
            soldier.f_20883_ = this.f_20883_;
            soldier.f_20885_ = this.f_20885_;
            soldier.f_19789_ = 0.0f;
            return;
        }

        // Without a rider, wander aimlessly.
        if (this.m_21573_().m_26571_() && this.f_19796_.m_188503_(80) == 0 || this.f_19796_.m_188503_(80) == 0) {
            Vec3 wander = DefaultRandomPos.m_148403_(this, 6, 3);
            if (wander != null) {
                this.m_21573_().m_26519_(wander.f_82479_, wander.f_82480_, wander.f_82481_, 1.0d);
            }
        }
        if (this.f_19862_ && this.m_21573_().m_26571_()) {
            this.m_21569_().m_24901_();
        }
        if (this.m_20069_() || this.m_20077_()) {
            // In water or lava the horse jumps on about 80% of steps.
            if (this.f_19796_.m_188501_() < 0.8f) {
                this.m_21569_().m_24901_();
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage from anything other than a clay soldier is raised to 30.
        if (!(source.m_7639_() instanceof ClaySoldierEntity)) {
            // The amount is replaced, not increased, so a larger non-soldier hit drops to 30. A
            // source with no causing entity also gets 30.
            amount = 30.0f;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // Fx.itemBurstOn gets a DIRT_HORSE stack and a count of 24, then the entity is discarded
        // right after the superclass's death handling.
        Fx.itemBurstOn(this, new ItemStack(ModItems.DIRT_HORSE.get()), 24);
        this.m_146870_();
    }

    protected ResourceLocation m_7582_() {
        return BuiltInLootTables.f_78712_;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
        super.m_7472_(source, looting, hitByPlayer);
        // One DIRT_HORSE item is dropped on top of whatever the superclass drops.
        this.m_19983_(new ItemStack(ModItems.DIRT_HORSE.get()));
    }

    @Override
    public void m_147240_(double strength, double xRatio, double zRatio) {
        super.m_147240_(strength, xRatio, zRatio);
        Vec3 motion = this.m_20184_();
        // Scales the whole velocity, not just the knockback added by super: horizontal by 0.6 and
        // vertical by 0.75. For example, an x speed of 0.5 becomes 0.3.
        this.m_20334_(motion.f_82479_ * 0.6d, motion.f_82480_ * 0.75d, motion.f_82481_ * 0.6d);
    }

    protected float m_6118_() {
        return 0.4f;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public boolean m_6147_() {
        return false;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11997_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11997_;
    }

    protected float m_6121_() {
        return 0.6f;
    }

    @Override
    public float m_6100_() {
        // With a random float in [0, 1), the pitch runs from 1/1.1 (about 0.91) up to 1/0.9 (about
        // 1.11).
        return 1.0f / (this.f_19796_.m_188501_() * 0.2f + 0.9f);
    }

    public void playSpawnSound() {
        // The difference of two random floats lies in (-1, 1), so the pitch falls between 0.72 and
        // 1.08, centred on 0.9.
        this.m_5496_(SoundEvents.f_11997_, 0.8f,
            ((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2f + 1.0f) * 0.9f);
    }

    /** A dirt horse never rides anything itself. */
    protected boolean m_7341_(Entity vehicle) {
        return false;
    }

    @Override
    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scaled) {
        // The rider sits 0.25 above the horse's origin, whatever the dimensions or scale.
        return new Vector3f(0.0f, 0.25f, 0.0f);
    }
}
