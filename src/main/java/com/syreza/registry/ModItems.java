/*
 * Declares the mod's nine item registrations under "syreza": the disruptor, seven soldier items
 * and the horse. The seven soldier items differ only in the team constant passed to
 * ClaySoldierItem. ModCreativeTabs reads these RegistryObjects for its contents and icon, and
 * dollForTeam maps a team id back to its soldier item. Any get() on them needs registration to
 * have completed.
 */
package com.syreza.registry;

import com.syreza.item.ClayDisruptorItem;
import com.syreza.item.ClaySoldierItem;
import com.syreza.item.DirtHorseItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    private ModItems() {}

    public static final DeferredRegister<Item> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ITEMS, "syreza");

    public static final RegistryObject<Item> CLAY_DISRUPTOR =
            REGISTRY.register("clay_disruptor", ClayDisruptorItem::new);

    /**
     * Each soldier registration passes one ClaySoldierItem team constant, and that constant
     * becomes clayTeam on every soldier the item places.
     */
    public static final RegistryObject<Item> SOLDIER_GREY =
            REGISTRY.register("clay_soldier_grey", () -> new ClaySoldierItem(ClaySoldierItem.GREY));
    public static final RegistryObject<Item> SOLDIER_RED =
            REGISTRY.register("clay_soldier_red", () -> new ClaySoldierItem(ClaySoldierItem.RED));
    public static final RegistryObject<Item> SOLDIER_YELLOW =
            REGISTRY.register("clay_soldier_yellow", () -> new ClaySoldierItem(ClaySoldierItem.YELLOW));
    public static final RegistryObject<Item> SOLDIER_GREEN =
            REGISTRY.register("clay_soldier_green", () -> new ClaySoldierItem(ClaySoldierItem.GREEN));
    public static final RegistryObject<Item> SOLDIER_BLUE =
            REGISTRY.register("clay_soldier_blue", () -> new ClaySoldierItem(ClaySoldierItem.BLUE));
    public static final RegistryObject<Item> SOLDIER_ORANGE =
            REGISTRY.register("clay_soldier_orange", () -> new ClaySoldierItem(ClaySoldierItem.ORANGE));
    public static final RegistryObject<Item> SOLDIER_PURPLE =
            REGISTRY.register("clay_soldier_purple", () -> new ClaySoldierItem(ClaySoldierItem.PURPLE));

    /**
     * The path "dirt_horse" is also used in ModEntities, but the two live in separate registries.
     */
    public static final RegistryObject<Item> DIRT_HORSE =
            REGISTRY.register("dirt_horse", DirtHorseItem::new);

    /** The soldier item for the given team; unknown teams get the grey one. */
    public static Item dollForTeam(int team) {
        // GREY has no case of its own and is reached through default. dollForTeam(3) returns the
        // green item, while 0, 7 or -1 all return the grey one.
        return switch (team) {
            case ClaySoldierItem.RED -> SOLDIER_RED.get();
            case ClaySoldierItem.YELLOW -> SOLDIER_YELLOW.get();
            case ClaySoldierItem.GREEN -> SOLDIER_GREEN.get();
            case ClaySoldierItem.BLUE -> SOLDIER_BLUE.get();
            case ClaySoldierItem.ORANGE -> SOLDIER_ORANGE.get();
            case ClaySoldierItem.PURPLE -> SOLDIER_PURPLE.get();
            default -> SOLDIER_GREY.get();
        };
    }
}
