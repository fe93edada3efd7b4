/*
 * Uses spawn items on a block through Host.use and checks the result, the count left in the stack
 * and the entities that appear. On a server level, a normal player's stack becomes as many
 * entities as it held and drops to 0. placementRules covers a creative player, a blocked spot and
 * a client level.
 */
package com.syreza.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syreza.Host;
import com.syreza.entity.ClaySoldierEntity;
import com.syreza.entity.DirtHorseEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SpawnItemsTest {
    @Test
    void wholeStackOfSoldiersIsPlacedOnTheClickedFace() {
        ServerLevel level = Host.world();
        ItemStack stack = new ItemStack(Host.item("clay_soldier_red"), 16);
        // Clicking (0, -1, 0) puts all 16 soldiers at one spot, (0, 0, 0), one block up.
        assertEquals(InteractionResult.CONSUME, Host.use(level, new Player(level), stack, new BlockPos(0, -1, 0)));
        assertEquals(0, stack.m_41613_());
        assertEquals(16, Host.all(level, ClaySoldierEntity.class).size());
        for (ClaySoldierEntity soldier : Host.all(level, ClaySoldierEntity.class)) {
            assertEquals(ClaySoldierItem.RED, soldier.getClayTeam());
            assertEquals(new BlockPos(0, 0, 0), soldier.m_20183_());
        }
    }

    @Test
    void placementRules() {
        ServerLevel level = Host.world();
        Player creative = new Player(level);
        creative.m_150110_().f_35937_ = true;
        ItemStack stack = new ItemStack(Host.item("clay_soldier_blue"), 3);
        // A replaceable clicked block (air) is used in place; a creative player keeps the stack.
        assertEquals(InteractionResult.CONSUME, Host.use(level, creative, stack, new BlockPos(4, 0, 4)));
        assertEquals(3, stack.m_41613_());
        // So here the soldiers sit at (4, 0, 4) itself, not one block above.
        assertTrue(Host.all(level, ClaySoldierEntity.class).stream().allMatch(s -> s.m_20183_().equals(new BlockPos(4, 0, 4))));
        // A spot with a collision shape fails.
        level.m_7731_(new BlockPos(0, 0, 0), Blocks.f_50705_.m_49966_(), 3);
        // Clicking (0, -1, 0) now targets (0, 0, 0), where that block stands.
        assertEquals(InteractionResult.FAIL, Host.use(level, new Player(level), stack, new BlockPos(0, -1, 0)));
        // The client only swings.
        Level client = new Level(true, 2L);
        assertEquals(InteractionResult.SUCCESS, Host.use(client, new Player(client), stack, new BlockPos(0, -1, 0)));
        // Neither the failed use nor the client use may take from the stack.
        assertEquals(3, stack.m_41613_());
        // 3 from the creative use, 0 from the failed one and 0 on the client.
        assertEquals(3, level.entities.size() + client.entities.size());
    }

    @Test
    void wholeStackOfHorsesIsPlaced() {
        ServerLevel level = Host.world();
        ItemStack stack = new ItemStack(Host.item("dirt_horse"), 8);
        assertEquals(InteractionResult.CONSUME, Host.use(level, new Player(level), stack, new BlockPos(0, -1, 0)));
        assertEquals(0, stack.m_41613_());
        assertEquals(8, Host.all(level, DirtHorseEntity.class).size());
    }
}
