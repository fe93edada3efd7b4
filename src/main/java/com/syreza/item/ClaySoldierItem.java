/*
 * Places clay soldiers when the item is used on a block. SpawnPlacement.resolve picks the target
 * block, and a null result fails on both sides. The client side then reports success without
 * spawning anything. The server spawns one soldier of this item's clayTeam for each item in the
 * stack, each at its own x, z and yaw. It then takes the whole count from the stack unless the
 * player's ability flag is set.
 */
package com.syreza.item;

import com.syreza.entity.ClaySoldierEntity;
import com.syreza.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Places clay soldiers of a fixed team, one for every item in the used stack. Stacks to 16. */
public class ClaySoldierItem extends Item {
    /**
     * Team ids 0 to 6. ModItems.dollForTeam maps them back to the soldier items, and any other
     * value falls back to grey.
     */
    public static final int GREY = 0, RED = 1, YELLOW = 2, GREEN = 3, BLUE = 4, ORANGE = 5, PURPLE = 6;

    /**
     * Copied onto every soldier this item places.
     */
    public final int clayTeam;

    public ClaySoldierItem(int clayTeam) {
        super(new Properties().m_41487_(16));
        this.clayTeam = clayTeam;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos spawnPos = SpawnPlacement.resolve(level, context);
        // Checked before the side test, so a bad spot fails the same way on client and server.
        if (spawnPos == null) return InteractionResult.FAIL;
        if (level.f_46443_) {
            // The client stops here, so soldiers come only from the server branch below.
            return InteractionResult.SUCCESS;
        }

        ItemStack stack = context.m_43722_();
        Player player = context.m_43723_();
        // The count is read once and the same number is removed afterwards. A stack of 16
        // therefore places 16 soldiers in a single use and ends empty.
        int count = stack.m_41613_();

        for (int i = 0; i < count; i++) {
            double x = spawnPos.m_123341_() + 0.25 + level.f_46441_.m_188501_() * 0.5;
            double y = spawnPos.m_123342_() + 0.5;
            double z = spawnPos.m_123343_() + 0.25 + level.f_46441_.m_188501_() * 0.5;

            ClaySoldierEntity soldier = new ClaySoldierEntity(ModEntities.CLAY_SOLDIER.get(), level);
            soldier.setClayTeam(clayTeam);
            soldier.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            soldier.playSpawnSound();
            level.m_7967_(soldier);
        }

        // With no player in the context the stack is still consumed. It is kept only when a player
        // is present and has the ability flag set.
        if (player == null || !player.m_150110_().f_35937_) {
            stack.m_41774_(count);
        }
        return InteractionResult.CONSUME;
    }
}
