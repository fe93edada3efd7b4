/*
 * Renders each entity once through the loader's renderer table into a capturing buffer set, then
 * checks the texture, cube count, scale, light and the pose left on the model's parts. It also
 * checks the creative tab's item order, and that its icon moves through the seven soldier items
 * only on client tick ends. A last test checks that every texture and item model the registries
 * name is present under /assets/syreza/. draw records the texture it saw in a static field, so
 * texture is only meaningful right after a draw.
 */
package com.syreza.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.syreza.Host;
import com.syreza.client.renderer.ClaySoldierRenderer;
import com.syreza.registry.ModCreativeTabs;
import com.syreza.registry.ModEntities;
import com.syreza.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    private static final Level LEVEL = new Level(true, 6L);
    private static ResourceLocation texture;

    @BeforeAll
    static void loadTheMod() {
        // Calling Host.world forces Host's static loader to run before any test here.
        Host.world();
    }

    /** Draws the entity once; what went into its only buffer. */
    private static VertexConsumer draw(Entity entity) {
        MultiBufferSource buffers = new MultiBufferSource();
        FMLLoader.RENDERERS.render(entity, 0.0f, new PoseStack(), buffers);
        // A single buffer means the whole entity was drawn with one texture, which is then
        // recorded in texture.
        assertEquals(1, buffers.buffers.size());
        texture = buffers.buffers.keySet().iterator().next();
        return buffers.buffers.get(texture);
    }

    private static ModelPart part(String layer, String name) {
        // Takes the first layer whose model path matches and throws if none does; the test relies
        // on this being the same part the renderer posed during the last draw.
        return FMLLoader.LAYERS.keySet().stream().filter(l -> l.model().path().equals(layer))
                .map(FMLLoader.LAYERS::get).findFirst().orElseThrow().m_171324_(name);
    }

    private static float scale(VertexConsumer drawn) {
        return drawn.poses.get(0).getScale(new Vector3f()).x;
    }

    @Test
    void entitiesAreDrawnWithTheirTexturesScalesLightAndPoses() {
        // Eight entries for teams 0 to 7; team 7 is expected to use the grey texture, like team 0.
        String[] colours = {"grey", "red", "yellow", "green", "blue", "orange", "purple", "grey"};
        for (int team = 0; team < colours.length; team++) {
            VertexConsumer cubes = draw(Host.soldier(LEVEL, team, 0, 0));
            assertEquals("textures/entity/clay_soldier_" + colours[team] + ".png", texture.path());
            // Six cubes, one per part added in ClaySoldierModel.createBodyLayer.
            assertEquals(6, cubes.drawn.size());
            assertEquals(0.6f, scale(cubes), 1e-5);
            assertEquals(15 << 20, cubes.lights.get(0));
        }
        CompoundTag glowing = new CompoundTag();
        glowing.m_128344_("Flags", (byte) 16);
        Entity rider = Host.soldier(LEVEL, 1, 0, 0);
        // Loading a tag with Flags 16 adds 15 << 4 to the first light value, on top of the 15 <<
        // 20 seen for every plain soldier.
        rider.m_20258_(glowing);
        assertEquals(15 << 4 | 15 << 20, draw(rider).lights.get(0));

        Entity horse = ModEntities.DIRT_HORSE.get().m_20615_(LEVEL);
        rider.m_20329_(horse);
        draw(rider);
        // -1.4137167 is the value the model's riding branch writes to right_leg, so this shows the
        // pose came from a mounted soldier.
        assertEquals(-1.4137167f, part("clay_soldier", "right_leg").f_104203_);
        VertexConsumer horseCubes = draw(horse);
        assertEquals(11, horseCubes.drawn.size());
        assertEquals(0.7f, scale(horseCubes), 1e-5);
        // The horse carries a rider but rides nothing itself, so it stands.
        assertNotEquals(-1.256637f, part("dirt_horse", "back_left_leg").f_104203_);

        VertexConsumer chunk = draw(ModEntities.GRAVEL_CHUNK.get().m_20615_(LEVEL));
        assertEquals(List.of("gravel"), chunk.drawn);
        assertEquals(0.1f, scale(chunk), 1e-5);
    }

    private static Item icon() {
        return ModCreativeTabs.TAB.get().getIconItem().m_41720_();
    }

    @Test
    void tabListsTheItemsInColourOrderAndItsIconCyclesOnClientTickEnds() {
        assertEquals(List.of(ModItems.SOLDIER_GREY.get(), ModItems.SOLDIER_RED.get(), ModItems.SOLDIER_YELLOW.get(),
                ModItems.SOLDIER_GREEN.get(), ModItems.SOLDIER_BLUE.get(), ModItems.SOLDIER_ORANGE.get(),
                ModItems.SOLDIER_PURPLE.get(), ModItems.DIRT_HORSE.get(), ModItems.CLAY_DISRUPTOR.get()),
                ModCreativeTabs.TAB.get().getDisplayItems());
        List<Item> cycle = ModCreativeTabs.TAB.get().getDisplayItems().subList(0, 7);
        // start is wherever the icon is now, so the check does not depend on how far it had
        // already cycled.
        int start = cycle.indexOf(icon());
        for (int i = 0; i < 20; i++) {
            // START-phase events must leave the icon alone; only the 20 FMLLoader.clientTick calls
            // per step advance it.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        }
        assertEquals(cycle.get(start), icon());
        for (int step = 1; step <= 7; step++) {
            for (int i = 0; i < 20; i++) {
                FMLLoader.clientTick();
            }
            // Wraps after the seventh item: with start 6, step 1 expects index 0.
            assertEquals(cycle.get((start + step) % 7), icon());
        }
    }

    @Test
    void everyTextureAndItemModelIsInTheResources() {
        List<String> paths = new ArrayList<>(List.of("textures/entity/dirt_horse.png"));
        for (ResourceLocation id : Registry.of(ForgeRegistries.ITEMS).entries.keySet()) {
            // Example: clay_disruptor needs models/item/clay_disruptor.json and
            // textures/item/clay_disruptor.png.
            paths.addAll(List.of("models/item/" + id.path() + ".json", "textures/item/" + id.path() + ".png"));
        }
        for (int team = 0; team < 7; team++) {
            // Team textures come from the registered soldier renderer's m_5478_, for teams 0 to 6.
            paths.add(((ClaySoldierRenderer) FMLLoader.RENDERERS.renderers.get(ModEntities.CLAY_SOLDIER.get()))
                    .m_5478_(Host.soldier(LEVEL, team, 0, 0)).path());
        }
        for (String path : paths) {
            // The path is passed as the message, so a failure names the missing resource.
            assertNotNull(ClientTest.class.getResource("/assets/syreza/" + path), path);
        }
    }
}
