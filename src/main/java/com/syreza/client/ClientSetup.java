/*
 * Client-only registration on the mod bus: two model layer keys are paired with their models'
 * layer builders, and each of the three entity types is bound to a renderer constructor. Forge
 * calls both static handlers through the subscriber annotation, only on the client side. Layers
 * and renderers are registered in separate events, and all three renderers are bound in one
 * handler.
 */
package com.syreza.client;

import com.syreza.SyreZaMod;
import com.syreza.client.model.ClaySoldierModel;
import com.syreza.client.model.DirtHorseModel;
import com.syreza.client.renderer.ClaySoldierRenderer;
import com.syreza.client.renderer.DirtHorseRenderer;
import com.syreza.client.renderer.GravelChunkRenderer;
import com.syreza.registry.ModEntities;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers all client-side bindings for Clay Soldiers: model layer
 * definitions and the entity renderer factories for every entity type the
 * mod owns.
 */
@Mod.EventBusSubscriber(modid = SyreZaMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientSetup {

    /**
     * The key is the mod id plus the entity name, with the "main" layer; it is public so other
     * client code can use the same key.
     */
    public static final ModelLayerLocation CLAY_SOLDIER_LAYER = new ModelLayerLocation(
        new ResourceLocation(SyreZaMod.MOD_ID, "clay_soldier"),
        "main"
    );

    public static final ModelLayerLocation DIRT_HORSE_LAYER = new ModelLayerLocation(
        new ResourceLocation(SyreZaMod.MOD_ID, "dirt_horse"),
        "main"
    );

    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Method references defer building each layer definition until the event calls them.
        event.registerLayerDefinition(CLAY_SOLDIER_LAYER, ClaySoldierModel::createBodyLayer);
        event.registerLayerDefinition(DIRT_HORSE_LAYER, DirtHorseModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The gravel chunk gets a renderer here but has no layer key defined in this class.
        event.registerEntityRenderer(ModEntities.CLAY_SOLDIER.get(), ClaySoldierRenderer::new);
        event.registerEntityRenderer(ModEntities.DIRT_HORSE.get(), DirtHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.GRAVEL_CHUNK.get(), GravelChunkRenderer::new);
    }

    private ClientSetup() {}
}
