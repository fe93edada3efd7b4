/*
 * Declares deferred entity-type registrations under "syreza" for the soldier, the horse and a
 * gravel chunk. Each builder lambda runs only when the registry fires. The item classes call get()
 * on CLAY_SOLDIER and DIRT_HORSE when spawning, so those calls rely on registration having already
 * happened. The soldier and horse use the CREATURE category and share their last two builder
 * values, differing only in the first size pair.
 */
package com.syreza.registry;

import com.syreza.entity.ClaySoldierEntity;
import com.syreza.entity.DirtHorseEntity;
import com.syreza.entity.GravelChunkEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    private ModEntities() {}

    public static final DeferredRegister<EntityType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "syreza");

    /**
     * Read by ClaySoldierItem through get() each time a soldier is placed.
     */
    public static final RegistryObject<EntityType<ClaySoldierEntity>> CLAY_SOLDIER = REGISTRY.register("clay_soldier",
            () -> EntityType.Builder.<ClaySoldierEntity>m_20704_(ClaySoldierEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.15f, 0.4f)
                    .m_20702_(8)
                    .m_20717_(2)
                    .m_20712_("clay_soldier"));

    /**
     * The same setup as the soldier except for a wider first value, 0.25 instead of 0.15.
     * ClaySoldierItem and DirtHorseItem both depend on these types.
     */
    public static final RegistryObject<EntityType<DirtHorseEntity>> DIRT_HORSE = REGISTRY.register("dirt_horse",
            () -> EntityType.Builder.<DirtHorseEntity>m_20704_(DirtHorseEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.25f, 0.4f)
                    .m_20702_(8)
                    .m_20717_(2)
                    .m_20712_("dirt_horse"));

    /**
     * Uses the MISC category and smaller, different values from the other two types.
     */
    public static final RegistryObject<EntityType<GravelChunkEntity>> GRAVEL_CHUNK = REGISTRY.register("gravel_chunk",
            () -> EntityType.Builder.<GravelChunkEntity>m_20704_(GravelChunkEntity::new, MobCategory.MISC)
                    .m_20699_(0.1f, 0.1f)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("gravel_chunk"));
}
