// Stand-in for Minecraft's Level: blocks (air where unset), entities it ticks, sounds and particles it keeps.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class Level {
    public final RandomSource f_46441_;
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean clientSide, long seed) {
        this.f_46443_ = clientSide;
        this.f_46441_ = new RandomSource(seed);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    /**
     * Any unset position gives plain air here, even outside the build height, where Minecraft
     * gives void air.
     */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Flags are ignored and true is always returned; Minecraft's setBlock returns false outside
     * the build height or when the state is unchanged.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.m_7949_();
        blocks.remove(key);
        blockEntities.remove(key);
        if (!state.m_60795_()) {
            blocks.put(key, state);
        }
        if (state.block() instanceof ChestBlock) {
            blockEntities.put(key, new ChestBlockEntity());
        }
        return true;
    }

    /**
     * Drops one of the block's own item instead of rolling its loot table, and plays no break
     * effects, unlike Minecraft.
     */
    public boolean m_46953_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        if (dropBlock) {
            m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    new ItemStack(state.block().item)));
        }
        return true;
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        return m_6443_(Entity.class, box, e -> e != except);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box) && predicate.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * Recorded on either side; Minecraft's server level ignores addParticle.
     */
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(options);
    }

    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    /** One game tick: each entity that rides nothing ticks, then its passengers tick and sit on it. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_() && !entity.m_20159_()) {
                entity.m_8119_();
                for (Entity passenger : entity.m_20197_()) {
                    passenger.m_8119_();
                    entity.positionRider(passenger);
                }
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}
