// Not a host class: the start's one short example, which plays a session as a player would.
package net.minecraftforge.fml.loading;

import java.util.Map;
import java.util.TreeMap;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

public final class ExampleSession {
    private static final Registry<Item> ITEMS = Registry.of(ForgeRegistries.ITEMS);

    public static void main(String[] args) throws Exception {
        System.out.println("Loaded " + FMLLoader.load(Dist.CLIENT).keySet() + ": items " + ITEMS.entries.keySet()
                + ", entity types " + Registry.of(ForgeRegistries.ENTITY_TYPES).entries.keySet());
        ServerLevel level = new ServerLevel(42L);
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                level.m_7731_(new BlockPos(x, -1, z), Blocks.f_50705_.m_49966_(), 3);
            }
        }
        level.m_7731_(new BlockPos(3, 0, 8), Blocks.f_50129_.m_49966_(), 3);
        Player player = new Player(level);
        level.m_7967_(player);
        useOn(level, player, "clay_soldier_red", 6, new BlockPos(-5, -1, 0));
        useOn(level, player, "clay_soldier_blue", 6, new BlockPos(5, -1, 0));
        useOn(level, player, "dirt_horse", 3, new BlockPos(0, -1, 5));

        boolean drawn = false;
        for (int tick = 1; tick <= 6000 && teams(level).size() > 1; tick++) {
            level.tick();
            if (!drawn && (drawn = level.entities.stream().anyMatch(e -> e.getType().id.equals("gravel_chunk")))) {
                System.out.println("Tick " + tick + ", gravel in the air; each entity drawn once:");
                level.entities.forEach(ExampleSession::draw);
            }
            if (tick % 50 == 0 || teams(level).size() < 2) {
                System.out.println("Tick " + tick + ": soldiers by team " + teams(level));
            }
        }

        CreativeModeTab tab = Registry.of(Registries.f_279569_).entries.get(new ResourceLocation("syreza", "clay_soldiers"));
        System.out.println("Tab " + tab.title.key() + ": " + tab.getDisplayItems().stream().map(ITEMS::getKey).toList()
                + ", icon " + ITEMS.getKey(tab.getIconItem().m_41720_()));
        for (int i = 0; i < 20; i++) {
            FMLLoader.clientTick();
        }
        System.out.println("Icon after 20 client ticks: " + ITEMS.getKey(tab.getIconItem().m_41720_()));

        ItemStack disruptor = new ItemStack(item("clay_disruptor"));
        player.m_21008_(InteractionHand.MAIN_HAND, disruptor);
        System.out.println("Disruptor on the server: " + disruptor.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).result()
                + ", soldiers left " + teams(level) + ", block at (3, 0, 8) " + level.m_8055_(new BlockPos(3, 0, 8))
                + ", damage " + disruptor.m_41773_() + ", cooling down " + player.m_36335_().m_41519_(disruptor.m_41720_()));
        Level client = new Level(true, 7L);
        LocalPlayer local = new LocalPlayer(client);
        local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("clay_disruptor")));
        item("clay_disruptor").m_7203_(client, local, InteractionHand.MAIN_HAND);
        System.out.println("Disruptor on the client: screen effect " + local.f_108589_ + ", " + client.particles.size() + " particles");
    }

    private static void useOn(Level level, Player player, String id, int count, BlockPos pos) {
        ItemStack stack = new ItemStack(item(id), count);
        Object result = stack.m_41720_().m_6225_(new UseOnContext(level, player, stack, pos, Direction.UP));
        System.out.println("Used " + count + " " + id + " on " + pos + ": " + result + ", " + stack.m_41613_() + " left");
    }

    private static void draw(Entity entity) {
        if (FMLLoader.RENDERERS.renderers.containsKey(entity.getType())) {
            MultiBufferSource buffers = new MultiBufferSource();
            FMLLoader.RENDERERS.render(entity, 0.0f, new PoseStack(), buffers);
            buffers.buffers.forEach((texture, vc) -> System.out.println("  " + entity.getType().id + ": "
                    + vc.drawn.size() + " x " + vc.drawn.get(0) + " with " + texture));
        }
    }

    /** Living soldiers by team, read from their saved data. */
    private static Map<Byte, Integer> teams(Level level) {
        Map<Byte, Integer> teams = new TreeMap<>();
        level.entities.stream().filter(e -> e.getType().id.equals("clay_soldier") && e.m_6084_())
                .forEach(e -> teams.merge(e.m_20240_(new CompoundTag()).m_128445_("ClayTeam"), 1, Integer::sum));
        return teams;
    }

    private static Item item(String id) {
        return ITEMS.entries.get(new ResourceLocation("syreza", id));
    }
}
