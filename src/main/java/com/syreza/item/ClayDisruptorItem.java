/*
 * Runs the disruptor's wave when the item is used. A use blocked by the cooldown returns early.
 * Otherwise the cooldown is started for WAVE_TIME and a sound is played, and then the work splits
 * by side. The client branch only plays ClientDisruptorFx. The other branch charges durability,
 * calls disruptEntities on clay soldiers and dirt horses, and calls crushClay on clay blocks in a
 * sphere. The two helpers share no fields; each works out its area from the player's current box
 * and position.
 */
package com.syreza.item;

import com.syreza.client.ClientDisruptorFx;
import com.syreza.entity.ClaySoldierEntity;
import com.syreza.entity.DirtHorseEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Right-clicking the disruptor sends out a wave: every living clay soldier and dirt horse within
 * {@link #KILL_RANGE} blocks is destroyed, and every clay block within a spherical radius around
 * the player is broken with drops. Has a cooldown, and consumes durability per use.
 */
public class ClayDisruptorItem extends Item {
    /**
     * 150 ticks, used as the cooldown length in the use handler. The item cannot fire again until
     * it has run out.
     */
    public static final int WAVE_TIME = 3 * 50; // ticks

    /**
     * Passed for all three axes when widening the player's box. The search region is therefore
     * box-shaped, unlike the spherical CRUSH_RADIUS test.
     */
    private static final int KILL_RANGE = 16;
    /**
     * The loops span -12..12 on each axis, which is 15625 candidate offsets. Only offsets whose
     * squared length is at most 144 are kept.
     */
    private static final int CRUSH_RADIUS = 12; // blocks (spherical)

    public ClayDisruptorItem() {
        super(new Properties().m_41487_(1).m_41503_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // A use during the cooldown hands the stack back untouched, with no sound, effect,
        // durability cost or wave.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19098_(stack);
        }
        // The cooldown is set before the side split, so both sides record it and a repeat click
        // within 150 ticks stops at the check above.
        player.m_36335_().m_41524_(this, WAVE_TIME);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12288_,
                SoundSource.PLAYERS, 1.5F, 1.4F + level.f_46441_.m_188501_() * 0.2F);

        if (level.f_46443_) {
            // Wave effect on the client.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                    ClientDisruptorFx.play(level, player));
        } else {
            // World changes happen only in this branch, so the client never damages entities or
            // breaks blocks itself. Durability is charged before the wave, and the wave runs
            // whatever the charge does.
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
            disruptEntities(level, player);
            crushClay(level, player);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Only clay soldiers and dirt horses that pass the liveness check are hit, each with 100
     * damage from a source built with the player. Other entity types in the box are left alone.
     */
    private static void disruptEntities(Level level, Player player) {
        AABB box = player.m_20191_().m_82377_(KILL_RANGE, KILL_RANGE, KILL_RANGE);
        List<Entity> nearby = level.m_45933_(player, box);
        for (Entity entity : nearby) {
            if ((entity instanceof ClaySoldierEntity || entity instanceof DirtHorseEntity) && entity.m_6084_()) {
                entity.m_6469_(level.m_269111_().m_269075_(player), 100.0F);
            }
        }
    }

    /**
     * x and z come from the player's position, but the vertical centre comes from the player's
     * bounding box. For example, a centre at y=64 covers layers 52 to 76, before the world-height
     * clamp.
     */
    private static void crushClay(Level level, Player player) {
        int cx = Mth.m_14107_(player.m_20185_());
        int cz = Mth.m_14107_(player.m_20189_());
        int cy = Mth.m_14107_(player.m_20191_().f_82289_);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // Every buildable layer, the lowest and the highest included, is touched.
        int minY = level.m_141937_();
        // The upper world bound is reduced by one so that the inclusive check below keeps the top
        // buildable layer and skips the one above it.
        int maxY = level.m_151558_() - 1;
        for (int dx = -CRUSH_RADIUS; dx <= CRUSH_RADIUS; dx++) {
            for (int dy = -CRUSH_RADIUS; dy <= CRUSH_RADIUS; dy++) {
                int y = cy + dy;
                // A layer outside the world is skipped before its whole dz loop runs. With cy =
                // minY + 3, the offsets dy = -12 to -4 are never visited.
                if (y < minY || y > maxY) continue;
                for (int dz = -CRUSH_RADIUS; dz <= CRUSH_RADIUS; dz++) {
                    // This is the sphere test. The offset (12,0,0) gives 144 and is kept, while
                    // (9,9,0) gives 162 and is skipped.
                    if (dx * dx + dy * dy + dz * dz > CRUSH_RADIUS * CRUSH_RADIUS) continue;
                    // One mutable position is reused for every candidate, so the loop does not
                    // create a new object for each offset.
                    pos.m_122178_(cx + dx, y, cz + dz);
                    if (level.m_8055_(pos).m_60713_(Blocks.f_50129_)) {
                        level.m_46953_(pos.m_7949_(), true, player);
                    }
                }
            }
        }
    }
}
