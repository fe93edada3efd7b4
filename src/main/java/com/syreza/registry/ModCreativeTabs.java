/*
 * Registers one creative tab under the "syreza" namespace. The tab lists the seven soldier items,
 * the horse and the disruptor. Its icon supplier builds a stack from ICON_CYCLE at the static
 * iconIndex, and advanceIcon moves that index. Which soldier the icon shows therefore depends on
 * how many times advanceIcon has run before the supplier is called.
 */
package com.syreza.registry;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    private ModCreativeTabs() {}

    public static final DeferredRegister<CreativeModeTab> REGISTRY =
            DeferredRegister.create(Registries.f_279569_, "syreza");

    /**
     * Seven entries in team-constant order, grey (0) through purple (6), so an index here equals
     * the team id.
     */
    private static final List<RegistryObject<Item>> ICON_CYCLE = List.of(
            ModItems.SOLDIER_GREY, ModItems.SOLDIER_RED, ModItems.SOLDIER_YELLOW, ModItems.SOLDIER_GREEN,
            ModItems.SOLDIER_BLUE, ModItems.SOLDIER_ORANGE, ModItems.SOLDIER_PURPLE);

    // Index into ICON_CYCLE of the current tab icon; advanceIcon() steps it one doll colour at a time.
    private static int iconIndex = 0;

    public static void advanceIcon() {
        // Wraps around with the modulo. At index 6 the next step gives 7 % 7 = 0, which is grey
        // again.
        iconIndex = (iconIndex + 1) % ICON_CYCLE.size();
    }

    // Colour order: grey, red, yellow, green, blue, orange, purple, then the horse and the disruptor.
    public static final RegistryObject<CreativeModeTab> TAB = REGISTRY.register("clay_soldiers", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.syreza"))
            .m_257737_(() -> new ItemStack(ICON_CYCLE.get(iconIndex).get()))
            .m_257501_((params, output) -> {
                // The order of these calls is the order the items appear in the tab.
                output.m_246326_(ModItems.SOLDIER_GREY.get());
                output.m_246326_(ModItems.SOLDIER_RED.get());
                output.m_246326_(ModItems.SOLDIER_YELLOW.get());
                output.m_246326_(ModItems.SOLDIER_GREEN.get());
                output.m_246326_(ModItems.SOLDIER_BLUE.get());
                output.m_246326_(ModItems.SOLDIER_ORANGE.get());
                output.m_246326_(ModItems.SOLDIER_PURPLE.get());
                output.m_246326_(ModItems.DIRT_HORSE.get());
                output.m_246326_(ModItems.CLAY_DISRUPTOR.get());
            })
            .m_257652_());
}
