/*
 * Mod entry point: the constructor attaches the item, entity and creative-tab registries to the
 * mod event bus, then adds a listener that supplies attribute sets for the clay soldier and dirt
 * horse. Registering the registries first means their entity types exist by the time the attribute
 * event asks for them.
 */
package com.syreza;

import com.syreza.entity.ClaySoldierEntity;
import com.syreza.entity.DirtHorseEntity;
import com.syreza.registry.ModCreativeTabs;
import com.syreza.registry.ModEntities;
import com.syreza.registry.ModItems;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Mod entry point for Clay Soldiers.
 *
 * Registers the item, entity and creative tab registries and supplies the
 * attributes for the mod's living entities.
 */
@Mod(SyreZaMod.MOD_ID)
public class SyreZaMod {

    public static final String MOD_ID = "syreza";

    public SyreZaMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each registry must be attached during construction, before the mod bus fires
        // registration, or its entries are never registered.
        ModItems.REGISTRY.register(modBus);
        ModEntities.REGISTRY.register(modBus);
        ModCreativeTabs.REGISTRY.register(modBus);

        modBus.addListener(this::onAttributeCreation);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void onAttributeCreation(EntityAttributeCreationEvent event) {
        // Each living entity type is paired with the attribute builder from its own class, built
        // into a finished attribute set.
        event.put(ModEntities.CLAY_SOLDIER.get(), ClaySoldierEntity.createAttributes().m_22265_());
        event.put(ModEntities.DIRT_HORSE.get(), DirtHorseEntity.createAttributes().m_22265_());
    }
}
