/*
 * Fires the clay disruptor through its own use method, once on a server level and once on a client
 * level. On the server, entities and f_50129_ blocks placed at set distances show how far one use
 * reaches, and a second use shows the cooldown. On the client, only the player's f_108589_ and the
 * particle count may change.
 */
package com.syreza.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syreza.Host;
import com.syreza.entity.ClaySoldierEntity;
import com.syreza.entity.DirtHorseEntity;
import com.syreza.registry.ModEntities;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ClayDisruptorItemTest {
    /**
     * Four below the player's feet; its block must go on the server but stay on the client.
     */
    private static final BlockPos LOWEST = new BlockPos(0, -64, 0);

    /**
     * Calls m_7203_ on the main-hand item directly, so any refused repeat use has to come from
     * that method itself.
     */
    private static void fire(Level level, Player player) {
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    /**
     * Returns its argument, which lets the client test cast the result back to LocalPlayer.
     */
    private static Player holder(Player player) {
        player.m_6034_(0.5, -60, 0.5);
        player.m_9236_().m_7731_(new BlockPos(0, -61, 0), Blocks.f_50705_.m_49966_(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Host.item("clay_disruptor")));
        player.m_9236_().m_7967_(player);
        return player;
    }

    @Test
    void waveKillsNearSoldiersAndHorsesAndCrushesClayInTheSphere() {
        ServerLevel level = new ServerLevel(3L);
        Player player = holder(new Player(level));
        // From the player at (0.5, -60, 0.5), the horse ends up about 3.8 blocks away, near about
        // 6.4 and far 29.5; only far must keep m_6084_ true.
        ClaySoldierEntity near = Host.soldier(level, 1, 5, 5);
        ClaySoldierEntity far = Host.soldier(level, 1, 30, 0);
        DirtHorseEntity horse = ModEntities.DIRT_HORSE.get().m_20615_(level);
        horse.m_6034_(-3, -60, 2);
        level.m_7967_(horse);
        near.m_6034_(5, -60, 5);
        far.m_6034_(30, -60, 0);
        BlockPos outside = new BlockPos(9, -60, 9);
        // These lie about 4.0, 5.6 and 12 blocks from the player; only the third must keep its
        // block.
        for (BlockPos pos : new BlockPos[] {LOWEST, new BlockPos(3, -55, 0), outside}) {
            level.m_7731_(pos, Blocks.f_50129_.m_49966_(), 3);
        }
        fire(level, player);
        assertFalse(near.m_6084_());
        assertFalse(horse.m_6084_());
        assertTrue(far.m_6084_());
        assertTrue(level.m_8055_(LOWEST).m_60795_());
        assertTrue(level.m_8055_(new BlockPos(3, -55, 0)).m_60795_());
        assertTrue(level.m_8055_(outside).m_60713_(Blocks.f_50129_));
        // One drop for each removed block.
        assertEquals(2, Host.all(level, ItemEntity.class).stream().filter(i -> i.item.m_41720_() == Blocks.f_50129_.item).count());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());

        // A second use inside the 150-tick cooldown does nothing.
        Host.tick(level, 149);
        // Only about 0.7 blocks away, so if it survives, the use did nothing.
        ClaySoldierEntity next = Host.soldier(level, 2, 1, 1);
        next.m_6034_(1, -60, 1);
        fire(level, player);
        assertTrue(next.m_6084_());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
        // 149 + 1 = 150 ticks since the first use, so this use must go through.
        Host.tick(level, 1);
        fire(level, player);
        assertFalse(next.m_6084_());
    }

    @Test
    void clientShowsTheWaveOnly() {
        Level client = new Level(true, 4L);
        LocalPlayer player = (LocalPlayer) holder(new LocalPlayer(client));
        client.m_7731_(LOWEST, Blocks.f_50129_.m_49966_(), 3);
        fire(client, player);
        assertEquals(1.5f, player.f_108589_);
        assertEquals(128, client.particles.size());
        assertTrue(client.m_8055_(LOWEST).m_60713_(Blocks.f_50129_));
        // Stays 0 here, against 1 after the server use.
        assertEquals(0, player.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
    }
}
