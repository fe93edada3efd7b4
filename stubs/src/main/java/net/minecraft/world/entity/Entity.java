// Stand-in for Minecraft's Entity. Movement is plain: gravity onto the first solid block below, nothing more.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public abstract class Entity {
    /** fallDistance */
    public float f_19789_;
    /** random */
    public final RandomSource f_19796_;
    /** entityData */
    public final SynchedEntityData f_19804_ = new SynchedEntityData();
    /** horizontalCollision */
    public boolean f_19862_;
    protected boolean onGround;
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private float yRot, maxUpStep;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19796_ = new RandomSource(level.f_46441_.nextLong());
        this.m_8097_();
    }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    /**
     * Always false here, as is the lava check; Minecraft tests the fluid the entity touches.
     */
    public boolean m_20069_() { return false; }
    public boolean m_20077_() { return false; }
    public boolean m_20096_() { return onGround; }
    public float m_20205_() { return type.width; }
    public double m_20188_() { return y + type.height * 0.85; }
    public boolean m_20159_() { return vehicle != null; }
    public Entity m_20202_() { return vehicle; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    /**
     * Stored but never read by move(), so nothing steps up blocks as in Minecraft.
     */
    public void m_274367_(float maxUpStep) { this.maxUpStep = maxUpStep; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    /**
     * A fixed 64-block radius here; Minecraft scales the distance by bounding-box size and view
     * scale.
     */
    public boolean m_6783_(double distanceSqr) { return distanceSqr < 4096.0; }
    /**
     * Empty here; Minecraft's tick runs the base tick for fire, fluids and portals.
     */
    public void m_8119_() {}
    protected void m_8097_() {}
    protected void m_7380_(CompoundTag tag) {}
    protected void m_7378_(CompoundTag tag) {}

    public AABB m_20191_() {
        double r = type.width / 2;
        return new AABB(x - r, y, z - r, x + r, y + type.height, z + r);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
    }

    public double m_20280_(Entity other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_146870_() {
        removed = true;
        m_8127_();
        m_20197_().forEach(Entity::m_8127_);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    protected boolean m_7341_(Entity vehicle) {
        return true;
    }

    /** Refused when this entity may not ride it or it already carries someone. */
    public boolean m_20329_(Entity vehicle) {
        // An entity already riding is refused here; Minecraft's startRiding first dismounts it
        // from the old vehicle.
        if (vehicle == this || this.vehicle != null || !m_7341_(vehicle) || vehicle.m_20160_()) {
            return false;
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    protected Vector3f m_292594_(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vector3f(0.0f, dimensions.height(), 0.0f);
    }

    /** Seats a passenger at this entity's position plus its attachment point. */
    public void positionRider(Entity passenger) {
        Vector3f at = m_292594_(passenger, new EntityDimensions(type.width, type.height), 1.0f);
        passenger.m_6034_(x + at.x, y + at.y, z + at.z);
    }

    /**
     * Spawns even an empty stack; Minecraft returns null for an empty stack or on the client.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (sound != null) {
            level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
        }
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    /**
     * Only subclass data is saved; Minecraft also saves position, motion, rotation and UUID.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_7378_(tag);
    }

    /** Moves by the delta movement as the class comment says; far below the world it is removed. */
    protected void move() {
        Vec3 v = deltaMovement;
        f_19862_ = solidAt(x + v.f_82479_, y, z + v.f_82481_);
        if (!f_19862_) {
            x += v.f_82479_;
            z += v.f_82481_;
        }
        double newY = y + v.f_82480_;
        onGround = false;
        for (int by = Mth.m_14107_(y); v.f_82480_ <= 0 && by >= Mth.m_14107_(newY); by--) {
            if (solidAt(x, by, z) && newY < by + 1) {
                newY = by + 1;
                onGround = true;
                break;
            }
        }
        y = newY;
        if (y < level.m_141937_() - 64) {
            m_146870_();
        }
    }

    private boolean solidAt(double x, double y, double z) {
        BlockPos pos = BlockPos.containing(x, y, z);
        return !level.m_8055_(pos).m_60812_(level, pos).m_83281_();
    }
}
