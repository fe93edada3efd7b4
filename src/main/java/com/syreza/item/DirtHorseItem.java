/*
 * Places dirt horses when the item is used on a block. The flow matches ClaySoldierItem but
 * without a team: SpawnPlacement.resolve picks the block and a null result fails. The client side
 * returns success without spawning. The server spawns one horse for each item in the stack, then
 * removes that many items unless the player's ability flag is set.
 */
package com.syreza.item;

import com.syreza.entity.DirtHorseEntity;
import com.syreza.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Places dirt horses, one for every item in the used stack. Stacks to 8. */
public class DirtHorseItem extends Item {
    public DirtHorseItem() {
        super(new Properties().m_41487_(8));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos spawnPos = SpawnPlacement.resolve(level, context);
        if (spawnPos == null) return InteractionResult.FAIL;
        // The client only reports success; horses are spawned solely in the server branch below.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        ItemStack stack = context.m_43722_();
        Player player = context.m_43723_();
        // Read before spawning and removed as a whole afterwards, so a stack of 8 yields 8 horses
        // in one use.
        int count = stack.m_41613_();

        for (int i = 0; i < count; i++) {
            double x = spawnPos.m_123341_() + 0.25 + level.f_46441_.m_188501_() * 0.5;
            double y = spawnPos.m_123342_() + 0.5;
            double z = spawnPos.m_123343_() + 0.25 + level.f_46441_.m_188501_() * 0.5;

            DirtHorseEntity horse = new DirtHorseEntity(ModEntities.DIRT_HORSE.get(), level);
            horse.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            horse.playSpawnSound();
            level.m_7967_(horse);
        }

        // A missing player still consumes the stack. Only a present player with the ability flag
        // keeps it.
        if (player == null || !player.m_150110_().f_35937_) {
            stack.m_41774_(count);
        }
        return InteractionResult.CONSUME;
    }
}
