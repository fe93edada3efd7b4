/*
 * Test support that loads the mod once and builds small worlds and entities for the tests. Its
 * static block runs the loader the first time any test touches Host. world, soldier and horse set
 * things up, and use drives an item on a block's top face. drops, all and tick read or advance a
 * level.
 */
package com.syreza;

import com.syreza.entity.ClaySoldierEntity;
import com.syreza.entity.DirtHorseEntity;
import com.syreza.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod once through the host's loader, on the client side, and builds worlds for tests. */
public final class Host {
    static {
        try {
            // Wrapping the failure makes Host's class initialisation fail, so every later use of
            // Host in the same JVM throws NoClassDefFoundError instead of running without the mod.
            FMLLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Item item(String id) {
        return Registry.of(ForgeRegistries.ITEMS).entries.get(new ResourceLocation(SyreZaMod.MOD_ID, id));
    }

    /** A server level with a floor of planks at y = -1 from -32 to 32. */
    public static ServerLevel world() {
        ServerLevel level = new ServerLevel(1L);
        // 65 × 65 = 4225 blocks at y = -1, so entities placed at y = 0 stand on the floor.
        for (int x = -32; x <= 32; x++) {
            for (int z = -32; z <= 32; z++) {
                level.m_7731_(new BlockPos(x, -1, z), Blocks.f_50705_.m_49966_(), 3);
            }
        }
        return level;
    }

    /** The player uses the stack on the top face of the block at pos. */
    public static InteractionResult use(Level level, Player player, ItemStack stack, BlockPos pos) {
        return stack.m_41720_().m_6225_(new UseOnContext(level, player, stack, pos, Direction.UP));
    }

    public static ClaySoldierEntity soldier(Level level, int team, double x, double z) {
        ClaySoldierEntity soldier = ModEntities.CLAY_SOLDIER.get().m_20615_(level);
        // The team is set before m_7967_, so the soldier is already on its team when the level
        // receives it.
        soldier.setClayTeam(team);
        soldier.m_6034_(x, 0, z);
        level.m_7967_(soldier);
        return soldier;
    }

    public static DirtHorseEntity horse(Level level, double x, double z) {
        DirtHorseEntity horse = ModEntities.DIRT_HORSE.get().m_20615_(level);
        horse.m_6034_(x, 0, z);
        level.m_7967_(horse);
        return horse;
    }

    /** How many stacks of the item lie in the level. */
    public static long drops(Level level, Item item) {
        // Counts ItemEntity instances, not items, so a stack of four counts once.
        return all(level, ItemEntity.class).stream().filter(i -> i.item.m_41720_() == item).count();
    }

    public static <T> List<T> all(Level level, Class<T> type) {
        // Keeps the order of level.entities.
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
