/*
 * Runs a clay soldier's behaviour and keeps its team and flag bits. Each m_8024_ call counts both
 * cooldowns down and settles on an enemy of another team within the f_22277_ range. It then takes
 * the first branch that applies: chase and fight the enemy, walk to and mount a free horse when on
 * foot, or, on foot with nothing to do, maybe build a house or wander. Team and flags live in
 * synched data and go through the save tag, and the team also picks the doll burst and dropped at
 * death.
 */
package com.syreza.entity;

import com.syreza.registry.ModEntities;
import com.syreza.registry.ModItems;
import com.syreza.util.Fx;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A clay soldier of one of the seven teams. It fights the nearest soldier of another team, in
 * reach by hand and a little further off with thrown gravel, rides a free dirt horse when it has
 * no enemy, and now and then builds a house where it stands.
 */
public class ClaySoldierEntity extends PathfinderMob {

    private static final EntityDataAccessor<Byte> DATA_TEAM =
        SynchedEntityData.m_135353_(ClaySoldierEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Byte> DATA_FLAGS =
        SynchedEntityData.m_135353_(ClaySoldierEntity.class, EntityDataSerializers.f_135027_);

    /**
     * Cooldowns count m_8024_ calls: set to 10 after a melee hit, the counter is 0 again in the
     * tenth call after, since each call decrements before fighting, so melee comes at most once
     * every ten calls and gravel once every thirty.
     */
    private static final int ATTACK_COOLDOWN = 10;
    private static final int THROW_COOLDOWN = 30;
    private static final double THROW_RANGE = 5.0d;
    /**
     * Compared with squared distance, so mounting needs the horse within 0.5 blocks (0.25
     * squared).
     */
    private static final double MOUNT_REACH = 0.5d;
    /** A mounted soldier rides back to its team when the nearest team-mate is further than this. */
    private static final double TEAM_DISTANCE = 4.0d;
    /**
     * The house is built only when m_188503_(HOUSE_CHANCE) returns exactly 0.
     */
    private static final int HOUSE_CHANCE = 3000;

    private int attackCooldown;
    private int throwCooldown;
    @Nullable
    private Entity followTarget;

    public ClaySoldierEntity(EntityType<? extends ClaySoldierEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The 16.0 set for f_22277_ is the search radius read by findEnemy and findFollowTarget.
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 20.0d)
            .m_22268_(Attributes.f_22279_, 0.2d)
            .m_22268_(Attributes.f_22277_, 16.0d)
            .m_22268_(Attributes.f_22281_, 2.0d);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_TEAM, (byte) 0);
        this.f_19804_.m_135372_(DATA_FLAGS, (byte) 0);
    }

    public int getClayTeam() {
        return this.f_19804_.m_135370_(DATA_TEAM);
    }

    public void setClayTeam(int team) {
        this.f_19804_.m_135381_(DATA_TEAM, (byte) team);
    }

    public boolean hasFlag(int flag) {
        // flag is a bit mask: with 16 stored, hasFlag(16) is true and hasFlag(1) false; a mask of
        // several bits is true if any one of them is set.
        return (this.f_19804_.m_135370_(DATA_FLAGS) & flag) != 0;
    }

    @Nullable
    public Entity getAttackTarget() {
        return this.m_5448_();
    }

    @Nullable
    public Entity getFollowTarget() {
        return this.followTarget;
    }

    public boolean isJumpingNow() {
        return this.f_20899_;
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        this.attackCooldown = Math.max(0, this.attackCooldown - 1);
        this.throwCooldown = Math.max(0, this.throwCooldown - 1);
        boolean mounted = this.m_20159_();
        LivingEntity enemy = this.findEnemy();
        // The enemy, or null, goes to m_6710_ on every call, and followTarget is searched only
        // when there is no enemy.
        this.m_6710_(enemy);
        this.followTarget = enemy != null ? null : this.findFollowTarget(mounted);

        if (enemy != null) {
            // A mounted soldier does not path itself; it still turns to and fights the enemy, and
            // the tests expect the horse to close in on it.
            if (!mounted) {
                this.headFor(enemy);
            }
            this.m_21563_().m_24960_(enemy, 30.0f, 30.0f);
            this.fight(enemy);
        } else if (this.followTarget instanceof DirtHorseEntity horse) {
            if (this.m_20280_(horse) <= MOUNT_REACH * MOUNT_REACH) {
                this.m_21573_().m_26573_();
                this.m_20329_(horse);
            } else {
                this.headFor(horse);
            }
        } else if (!mounted) {
            // The house check comes first, so a call that builds does not also start a wander
            // path; wandering is only tried while m_26571_ holds.
            if (this.m_20096_() && this.f_19796_.m_188503_(HOUSE_CHANCE) == 0) {
                this.buildHouse();
            } else if (this.m_21573_().m_26571_() && this.f_19796_.m_188503_(80) == 0) {
                Vec3 wander = DefaultRandomPos.m_148403_(this, 6, 3);
                if (wander != null) {
                    this.m_21573_().m_26519_(wander.f_82479_, wander.f_82480_, wander.f_82481_, 1.0d);
                }
            }
        }

        // A mounted soldier jumps when its horse is blocked, so the horse jumps with it.
        Entity mover = mounted ? this.m_20202_() : this;
        if (mover != null && mover.f_19862_) {
            this.m_21569_().m_24901_();
        }
    }

    /** The current target while it lives and stays in range, else the nearest enemy in range. */
    @Nullable
    private LivingEntity findEnemy() {
        double range = this.m_21133_(Attributes.f_22277_);
        LivingEntity current = this.m_5448_();
        // Keeping a live, in-range enemy stops the soldier from switching to a nearer one on each
        // call; once that target dies, shares its team or moves past range, the nearest enemy is
        // taken instead.
        if (current instanceof ClaySoldierEntity soldier && this.isEnemy(soldier)
                && this.m_20280_(soldier) <= range * range) {
            return current;
        }
        return this.nearest(ClaySoldierEntity.class, this::isEnemy, range);
    }

    private boolean isEnemy(ClaySoldierEntity other) {
        return other != this && other.m_6084_() && other.getClayTeam() != this.getClayTeam();
    }

    @Nullable
    private Entity findFollowTarget(boolean mounted) {
        double range = this.m_21133_(Attributes.f_22277_);
        if (!mounted) {
            return this.nearest(DirtHorseEntity.class, horse -> horse.m_6084_() && !horse.m_20160_(), range);
        }
        ClaySoldierEntity mate = this.nearest(ClaySoldierEntity.class,
            other -> other != this && other.m_6084_() && other.getClayTeam() == this.getClayTeam(), range);
        // A mate within TEAM_DISTANCE gives null: one 3 blocks off gives 9 ≤ 16 and no follow
        // target, while one 5 blocks off gives 25 > 16 and is returned.
        return mate != null && this.m_20280_(mate) > TEAM_DISTANCE * TEAM_DISTANCE ? mate : null;
    }

    @Nullable
    private <T extends Entity> T nearest(Class<T> type, Predicate<T> test, double range) {
        // The box grows by range on each side, and the filter then keeps only entities within the
        // true squared distance: with range 16, one at offset (12, 0, 12) lies in the box but 288
        // > 256 leaves it out; null comes back if nothing matches.
        AABB box = this.m_20191_().m_82377_(range, range, range);
        List<T> found = this.m_9236_().m_6443_(type, box, e -> test.test(e) && this.m_20280_(e) <= range * range);
        return found.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    private void headFor(Entity target) {
        // As the horse does: a path to the target, recomputed now and then.
        if (this.m_21573_().m_26571_() || this.f_19796_.m_188503_(10) == 0) {
            Path path = this.m_21573_().m_6570_(target, 0);
            if (path != null) {
                this.m_21573_().m_26536_(path, 1.0d);
            }
        }
    }

    private void fight(LivingEntity enemy) {
        double distanceSqr = this.m_20280_(enemy);
        // By precedence this is 4·w² for the soldier's own width w plus the enemy's width
        // unsquared: with both widths 0.5 it is 1.0 + 0.5 = 1.5, a reach of about 1.22 blocks.
        double reachSqr = this.m_20205_() * 2.0f * this.m_20205_() * 2.0f + enemy.m_20205_();
        // Inside reach the soldier never throws, even while attackCooldown is running; gravel goes
        // only beyond reach, up to 5 blocks, once throwCooldown is 0.
        if (distanceSqr <= reachSqr) {
            if (this.attackCooldown == 0) {
                this.attackCooldown = ATTACK_COOLDOWN;
                this.m_7327_(enemy);
            }
        } else if (distanceSqr <= THROW_RANGE * THROW_RANGE && this.throwCooldown == 0) {
            this.throwCooldown = THROW_COOLDOWN;
            this.throwGravel(enemy);
        }
    }

    private void throwGravel(LivingEntity enemy) {
        GravelChunkEntity chunk = ModEntities.GRAVEL_CHUNK.get().m_20615_(this.m_9236_());
        chunk.m_5602_(this);
        chunk.setClayTeam(this.getClayTeam());
        chunk.m_6034_(this.m_20185_(), this.m_20188_(), this.m_20189_());
        double dx = enemy.m_20185_() - this.m_20185_();
        double dz = enemy.m_20189_() - this.m_20189_();
        // Aim a little above the enemy's eyes to make up for the drop along the way.
        double dy = enemy.m_20188_() - this.m_20188_() + Math.sqrt(dx * dx + dz * dz) * 0.2d;
        chunk.m_6686_(dx, dy, dz, 0.6f, 1.0f);
        this.m_9236_().m_7967_(chunk);
    }

    private void buildHouse() {
        BlockPos base = this.m_20183_();
        int x = base.m_123341_(), y = base.m_123342_(), z = base.m_123343_();
        switch (this.f_19796_.m_188503_(3)) {
            case 0 -> ClaySoldierHouses.buildSmall(this, x, y, z);
            case 1 -> ClaySoldierHouses.buildMedium(this, x, y, z);
            default -> ClaySoldierHouses.buildLarge(this, x, y, z);
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        Fx.itemBurstOn(this, new ItemStack(ModItems.dollForTeam(this.getClayTeam())), 24);
        this.m_146870_();
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
        super.m_7472_(source, looting, hitByPlayer);
        // One doll of the soldier's team, so it can be placed again.
        this.m_19983_(new ItemStack(ModItems.dollForTeam(this.getClayTeam())));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The keys must match those read in m_7378_; the tests write them by hand to load a team
        // and flag 16.
        tag.m_128344_("ClayTeam", (byte) this.getClayTeam());
        tag.m_128344_("Flags", this.f_19804_.m_135370_(DATA_FLAGS));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setClayTeam(tag.m_128445_("ClayTeam"));
        this.f_19804_.m_135381_(DATA_FLAGS, tag.m_128445_("Flags"));
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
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
        // A draw of 0.5 gives 1 / (0.1 + 0.9) = 1.0; a draw of 0 gives 1 / 0.9 ≈ 1.11.
        return 1.0f / (this.f_19796_.m_188501_() * 0.2f + 0.9f);
    }

    public void playSpawnSound() {
        this.m_5496_(SoundEvents.f_11997_, 0.8f,
            ((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2f + 1.0f) * 0.9f);
    }

    public void playBuildSounds() {
        this.m_5496_(SoundEvents.f_11997_, 1.0f, this.m_6100_());
    }
}
