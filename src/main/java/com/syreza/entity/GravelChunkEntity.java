/*
 * Moves a gravel projectile by hand each tick. It first tests for a hit along its current
 * velocity, then moves, turns to match its motion and applies drag and gravity. A synced team
 * byte, saved with the entity, stops the chunk from hitting its owner or soldiers of its own team.
 * Other soldiers take damage and make it shatter, block hits always shatter it, and any other
 * entity is passed by.
 */
package com.syreza.entity;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A piece of gravel that flies under gravity. It breaks apart when it hits a
 * block or damages a clay soldier (dealing {@value #DAMAGE_VS_SOLDIER} damage),
 * and is removed after 1200 ticks.
 */
public class GravelChunkEntity extends Projectile {

    /**
     * Synced to clients so both sides see the same team; the default is 0.
     */
    private static final EntityDataAccessor<Byte> DATA_TEAM =
        SynchedEntityData.m_135353_(GravelChunkEntity.class, EntityDataSerializers.f_135027_);

    private static final float DAMAGE_VS_SOLDIER = 4.0F;

    private static final double GRAVITY = 0.03d;
    private static final double DRAG_AIR = 0.99d;
    private static final double DRAG_WATER = 0.8d;

    /** Ticks lived; wraps back to 0 after 99999. */
    public int entityAge;

    public GravelChunkEntity(EntityType<? extends GravelChunkEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_TEAM, (byte) 0);
    }

    public int getClayTeam() {
        return this.f_19804_.m_135370_(DATA_TEAM);
    }

    public void setClayTeam(int team) {
        // The byte cast wraps values outside -128 to 127, so 300 is stored as 44. getClayTeam then
        // returns the signed byte.
        this.f_19804_.m_135381_(DATA_TEAM, (byte) team);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (++this.entityAge > 99999) {
            this.entityAge = 0;
        }

        // The hit test runs before the move, along the current velocity, and uses m_5603_ to pass
        // over filtered entities.
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hit);
            // If the hit removed the chunk, the tick ends so it doesn't move any further.
            if (this.m_213877_()) {
                return;
            }
        }

        Vec3 motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_,
            this.m_20186_() + motion.f_82480_,
            this.m_20189_() + motion.f_82481_);
        this.m_37283_();

        double drag = DRAG_AIR;
        if (this.m_20069_()) {
            drag = DRAG_WATER;
            for (int i = 0; i < 4; i++) {
                // Four particles trail a quarter of the motion behind the chunk, each moving with
                // its velocity.
                this.m_9236_().m_7106_(ParticleTypes.f_123795_,
                    this.m_20185_() - motion.f_82479_ * 0.25d,
                    this.m_20186_() - motion.f_82480_ * 0.25d,
                    this.m_20189_() - motion.f_82481_ * 0.25d,
                    motion.f_82479_, motion.f_82480_, motion.f_82481_);
            }
        }
        // Drag scales the whole velocity before gravity is subtracted. From rest in air, the next
        // vertical speed is -0.03. A horizontal speed of 1.0 drops to 0.99 in air or to 0.8 in
        // water.
        this.m_20256_(motion.m_82490_(drag).m_82492_(0.0d, GRAVITY, 0.0d));

        // The chunk is removed on its 1201st tick.
        if (this.entityAge > 1200) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity hit = result.m_82443_();
        // Non-soldiers take no damage, and the chunk is not removed, so it keeps flying past them.
        if (!(hit instanceof ClaySoldierEntity)) {
            return;
        }

        // A living owner becomes the attacker in the damage source. Otherwise the source is built
        // from the chunk itself.
        DamageSource source = this.m_19749_() instanceof LivingEntity thrower
            ? this.m_269291_().m_269333_(thrower)
            : this.m_269291_().m_269390_(this, null);
        // If hurt reports that no damage was dealt, the chunk doesn't shatter and flies on.
        if (hit.m_6469_(source, DAMAGE_VS_SOLDIER)) {
            this.shatter();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        this.shatter();
    }

    @Override
    protected boolean m_5603_(Entity target) {
        // A chunk never hits its own owner or a soldier of its own team.
        return super.m_5603_(target) && target != this.m_19749_()
            && !(target instanceof ClaySoldierEntity soldier && soldier.getClayTeam() == this.getClayTeam());
    }

    private void shatter() {
        // The sound and particle only happen on the server side, but removal happens on both
        // sides.
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11997_, SoundSource.NEUTRAL, 0.6f,
                1.0f / (this.f_19796_.m_188501_() * 0.2f + 0.9f));
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                // Spawns one block particle just above the bottom of the bounding box, with spread
                // 0.125, 0.25, 0.125 and zero speed.
                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_49994_.m_49966_()),
                    this.m_20185_(), this.m_20191_().f_82289_ + 0.125d, this.m_20189_(),
                    1, 0.125d, 0.25d, 0.125d, 0.0d);
            }
        }
        this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128344_("ClayTeam", (byte) this.getClayTeam());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without ClayTeam reads as 0, which is the default team.
        this.setClayTeam(tag.m_128445_("ClayTeam"));
    }

    @Override
    public boolean m_6783_(double distance) {
        // The argument is a squared distance, so the chunk renders within 32 blocks.
        return distance < 1024.0d;
    }
}
