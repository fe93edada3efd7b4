/*
 * Checks that loading the mod registers nine items and three entity types in a fixed order, along
 * with one creative tab, two layers and three renderers. It also checks that new soldiers and
 * horses start with the expected attribute values.
 */
package com.syreza;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syreza.registry.ModEntities;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @Test
    void loaderRegistersItemsEntitiesTabAttributesAndRenderers() {
        // Host.world() comes first because touching Host runs its static loader; without it the
        // registries below would be read before loading.
        var level = Host.world();
        // The key sets are compared as ordered lists, so registration order matters as well as the
        // names.
        assertEquals(List.of("clay_disruptor", "clay_soldier_grey", "clay_soldier_red", "clay_soldier_yellow",
                "clay_soldier_green", "clay_soldier_blue", "clay_soldier_orange", "clay_soldier_purple", "dirt_horse"),
                Registry.of(ForgeRegistries.ITEMS).entries.keySet().stream().map(ResourceLocation::path).toList());
        assertEquals(List.of("clay_soldier", "dirt_horse", "gravel_chunk"),
                Registry.of(ForgeRegistries.ENTITY_TYPES).entries.keySet().stream().map(ResourceLocation::path).toList());
        assertEquals(1, Registry.of(Registries.f_279569_).entries.size());
        assertEquals(20.0f, ModEntities.CLAY_SOLDIER.get().m_20615_(level).m_21223_());
        assertEquals(2.0, ModEntities.CLAY_SOLDIER.get().m_20615_(level).m_21133_(Attributes.f_22281_));
        assertEquals(30.0f, ModEntities.DIRT_HORSE.get().m_20615_(level).m_21223_());
        assertEquals(3, FMLLoader.RENDERERS.renderers.size());
        assertEquals(2, FMLLoader.LAYERS.size());
    }
}
