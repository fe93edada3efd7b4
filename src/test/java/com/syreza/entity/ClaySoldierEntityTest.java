/*
 * Exercises soldier, gravel and horse behaviour in levels built by Host. It covers team battles
 * down to the last team, peace within a team, gravel throwing, flight, lifetime and saved team,
 * mounting and riding toward a target, horse damage and drops, house building by size and when
 * idle, and saving team and flags. Most tests tick the level until a condition holds or a bound is
 * reached, then assert on entity state, block counts or drops.
 */
package com.syreza.entity;

import static com.syreza.item.ClaySoldierItem.BLUE;
import static com.syreza.item.ClaySoldierItem.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syreza.Host;
import com.syreza.registry.ModEntities;
import com.syreza.registry.ModItems;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import org.junit.jupiter.api.Test;

class ClaySoldierEntityTest {
    /**
     * Only living soldiers count, so a set of size 1 means one team is left standing.
     */
    private static Set<Integer> teams(ServerLevel level) {
        return Host.all(level, ClaySoldierEntity.class).stream().filter(ClaySoldierEntity::m_6084_)
                .map(ClaySoldierEntity::getClayTeam).collect(Collectors.toSet());
    }

    @Test
    void twoTeamsFightUntilOneIsLeftAndTheDeadDropTheirDolls() {
        ServerLevel level = Host.world();
        Player player = new Player(level);
        // Both stacks are used on the floor's top face at y = -1, eight blocks apart.
        Host.use(level, player, new ItemStack(Host.item("clay_soldier_red"), 4), new BlockPos(-4, -1, 0));
        Host.use(level, player, new ItemStack(Host.item("clay_soldier_blue"), 4), new BlockPos(4, -1, 0));
        // Stops as soon as one team remains, or after 2000 ticks at most.
        for (int tick = 0; tick < 2000 && teams(level).size() > 1; tick++) {
            level.tick();
        }
        assertEquals(1, teams(level).size());
        // Picks the losing team's doll; the test expects four of them, one from each dead
        // soldier's m_7472_.
        assertEquals(4, Host.drops(level, ModItems.dollForTeam(teams(level).contains(RED) ? BLUE : RED)));
    }

    @Test
    void soldiersOfOneTeamNeverFight() {
        ServerLevel level = Host.world();
        // Same team and 0.3 apart; a total of 40 means both kept their 20 health through 200
        // ticks.
        ClaySoldierEntity a = Host.soldier(level, RED, 0, 0), b = Host.soldier(level, RED, 0.3, 0);
        Host.tick(level, 200);
        assertNull(a.getAttackTarget());
        assertEquals(40.0f, a.m_21223_() + b.m_21223_());
    }

    @Test
    void throwsGravelOfItsTeamAtAnEnemyOutOfReach() {
        ServerLevel level = Host.world();
        ClaySoldierEntity red = Host.soldier(level, RED, 0, 0);
        // The enemy 3 blocks off is within THROW_RANGE, and throwCooldown starts at 0, so one tick
        // is enough for the throw.
        Host.soldier(level, BLUE, 3, 0);
        level.tick();
        assertTrue(Host.all(level, GravelChunkEntity.class).stream().anyMatch(c -> c.m_19749_() == red && c.getClayTeam() == RED));
    }

    /**
     * Places a chunk at the owner's x and z at height 0.3 with m_20334_(dx, 0, 0); no team is set
     * unless the caller sets it.
     */
    private static GravelChunkEntity chunk(ServerLevel level, ClaySoldierEntity owner, double dx) {
        GravelChunkEntity chunk = ModEntities.GRAVEL_CHUNK.get().m_20615_(level);
        chunk.m_5602_(owner);
        chunk.m_6034_(owner.m_20185_(), 0.3, owner.m_20189_());
        chunk.m_20334_(dx, 0, 0);
        level.m_7967_(chunk);
        return chunk;
    }

    @Test
    void gravelPassesItsThrowerItsTeamAndNonSoldiersHitsASoldierForFourAndBreaks() {
        ServerLevel level = Host.world();
        ClaySoldierEntity thrower = Host.soldier(level, RED, 0, 0), target = Host.soldier(level, RED, 2, 0);
        DirtHorseEntity horse = Host.horse(level, 1, 0);
        // This chunk has team RED, so it must pass the horse at x 1 and the red target at x 2
        // without harm.
        chunk(level, thrower, 0.5).setClayTeam(RED);
        Host.tick(level, 8);
        assertEquals(20.0f, target.m_21223_());
        GravelChunkEntity chunk = chunk(level, thrower, 0.5);
        Host.tick(level, 8);
        // The second chunk, with no team set, leaves its thrower at 20 and the horse at 30 but
        // takes 4 from the target, and m_213877_ then reports it gone.
        assertEquals(List.of(20.0f, 30.0f, 16.0f), List.of(thrower.m_21223_(), horse.m_21223_(), target.m_21223_()));
        assertTrue(chunk.m_213877_());
        // A block at x -3 stands in the path of the chunk sent along -x, which must also end up
        // gone.
        level.m_7731_(new BlockPos(-3, 0, 0), Blocks.f_50705_.m_49966_(), 3);
        GravelChunkEntity wall = chunk(level, thrower, -0.5);
        Host.tick(level, 8);
        assertTrue(wall.m_213877_());
    }

    @Test
    void gravelIsGoneAfter1200TicksAndKeepsItsTeamThroughASave() {
        // No floor here; 1200 ticks must leave the chunk in place while the 1201st removes it, and
        // its team is then read back through a save tag.
        ServerLevel level = new ServerLevel(5L);
        GravelChunkEntity chunk = ModEntities.GRAVEL_CHUNK.get().m_20615_(level);
        chunk.setClayTeam(BLUE);
        level.m_7967_(chunk);
        Host.tick(level, 1200);
        assertFalse(chunk.m_213877_());
        level.tick();
        assertTrue(chunk.m_213877_());
        GravelChunkEntity loaded = ModEntities.GRAVEL_CHUNK.get().m_20615_(level);
        loaded.m_20258_(chunk.m_20240_(new CompoundTag()));
        assertEquals(BLUE, loaded.getClayTeam());
    }

    @Test
    void soldierMountsAFreeHorseWhichHeadsForTheRidersTarget() {
        ServerLevel level = Host.world();
        ClaySoldierEntity rider = Host.soldier(level, RED, 0, 0);
        DirtHorseEntity horse = Host.horse(level, 3, 0);
        // Up to 200 ticks for the rider to reach the horse 3 blocks off and mount it.
        for (int tick = 0; tick < 200 && !rider.m_20159_(); tick++) {
            level.tick();
        }
        assertSame(horse, rider.m_20202_());
        // The enemy is placed 12 blocks along z from the horse; before holds a squared distance,
        // so the horse must close more than 1 in squared distance within 5 ticks.
        ClaySoldierEntity enemy = Host.soldier(level, BLUE, horse.m_20185_(), horse.m_20189_() + 12);
        double before = horse.m_20280_(enemy);
        Host.tick(level, 5);
        assertSame(enemy, rider.getAttackTarget());
        assertTrue(horse.m_20280_(enemy) < before - 1);
    }

    @Test
    void horseTakes30FromAnythingButASoldierDampsKnockbackAndDropsItsItem() {
        ServerLevel level = Host.world();
        DirtHorseEntity horse = Host.horse(level, 0, 0);
        // A soldier's 2 damage takes the horse from 30 to 28, m_147240_ with 0.5 must leave 0.3 of
        // x motion, and a player's hit of 1.0 removes it and drops one dirt horse item.
        horse.m_6469_(level.m_269111_().m_269333_(Host.soldier(level, RED, 0, 0)), 2.0f);
        assertEquals(28.0f, horse.m_21223_());
        horse.m_147240_(0.5, -1, 0);
        assertEquals(0.3, horse.m_20184_().f_82479_, 1e-6);
        horse.m_6469_(level.m_269111_().m_269075_(new Player(level)), 1.0f);
        assertTrue(horse.m_213877_());
        assertEquals(1, Host.drops(level, ModItems.DIRT_HORSE.get()));
    }

    /** Blocks of one kind in the 9 x 4 x 9 box over the floor around (cx, cz). */
    private static long count(ServerLevel level, Block block, int cx, int cz) {
        long n = 0;
        for (int x = cx - 4; x <= cx + 4; x++) {
            for (int y = 0; y < 4; y++) {
                for (int z = cz - 4; z <= cz + 4; z++) {
                    n += level.m_8055_(new BlockPos(x, y, z)).m_60713_(block) ? 1 : 0;
                }
            }
        }
        return n;
    }

    @Test
    void housesOfEachSize() {
        ServerLevel small = Host.world(), medium = Host.world(), large = Host.world();
        ClaySoldierHouses.buildSmall(Host.soldier(small, RED, 0, 0), 0, 0, 0);
        ClaySoldierHouses.buildMedium(Host.soldier(medium, RED, 0, 0), 0, 0, 0);
        ClaySoldierHouses.buildLarge(Host.soldier(large, RED, 0, 0), 0, 0, 0);
        // Expected counts: the small house has 10 planks and 12 of f_50086_, the medium 32 planks
        // and 12 of f_50086_, all built at the origin.
        assertEquals(List.of(10L, 12L, 32L, 12L), List.of(count(small, Blocks.f_50705_, 0, 0), count(small, Blocks.f_50086_, 0, 0),
                count(medium, Blocks.f_50705_, 0, 0), count(medium, Blocks.f_50086_, 0, 0)));
        assertTrue(count(large, Blocks.f_50398_, 0, 0) > 0);
        // The chest stands two blocks from the base on the house's heading.
        ChestBlockEntity chest = Stream.of(new BlockPos(2, 0, 0), new BlockPos(-2, 0, 0), new BlockPos(0, 0, 2), new BlockPos(0, 0, -2))
                .map(large::m_7702_).filter(ChestBlockEntity.class::isInstance).map(ChestBlockEntity.class::cast).findFirst().orElseThrow();
        assertEquals(16, chest.items[0].m_41613_());
    }

    @Test
    void anIdleSoldierBuildsAHouseWhereItStands() {
        ServerLevel level = Host.world();
        ClaySoldierEntity soldier = Host.soldier(level, RED, 0, 0);
        // Stops at the first sound in the level or after 30000 ticks, ten times HOUSE_CHANCE.
        for (int tick = 0; tick < 30000 && level.sounds.isEmpty(); tick++) {
            level.tick();
        }
        BlockPos at = soldier.m_20183_();
        // 10 is the small house's plank count from housesOfEachSize; the box is centred where the
        // soldier stands after building.
        assertTrue(count(level, Blocks.f_50705_, at.m_123341_(), at.m_123343_()) >= 10);
    }

    @Test
    void teamAndFlagsSurviveASave() {
        CompoundTag tag = new CompoundTag();
        tag.m_128344_("ClayTeam", (byte) BLUE);
        tag.m_128344_("Flags", (byte) 16);
        ClaySoldierEntity soldier = Host.soldier(Host.world(), RED, 0, 0), loaded = Host.soldier(Host.world(), RED, 0, 0);
        // Loading overrides the team the soldier was spawned with; the second load then
        // round-trips that state through m_20240_.
        soldier.m_20258_(tag);
        loaded.m_20258_(soldier.m_20240_(new CompoundTag()));
        assertEquals(BLUE, loaded.getClayTeam());
        assertTrue(loaded.hasFlag(16));
        assertFalse(loaded.hasFlag(1));
    }
}
