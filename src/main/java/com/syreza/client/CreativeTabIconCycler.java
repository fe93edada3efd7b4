package com.syreza.client;

import com.syreza.SyreZaMod;
import com.syreza.registry.ModCreativeTabs;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Periodically advances the mod's creative-tab icon and clears the tab's cached
 * icon stack so the new icon is picked up.
 *
 * <p>Runs client-side on the Forge bus. On any reflection failure it disables itself,
 * so it never throws into the event bus.</p>
 */
@Mod.EventBusSubscriber(modid = SyreZaMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CreativeTabIconCycler {

    /** Ticks between swaps. */
    private static final int PERIOD_TICKS = 20;

    /**
     * Touched only from client ticks. resolved makes the reflective lookup run once, so a null
     * result is never retried.
     */
    private static Field cachedIconField;
    private static boolean resolved;
    private static boolean disabled;
    private static int ticks;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in both START and END phases, so filtering to END counts each
        // client tick once.
        if (disabled || event.phase != TickEvent.Phase.END) {
            return;
        }
        // With PERIOD_TICKS at 20, the icon advances on every 20th tick, then the counter restarts
        // from 0.
        if (++ticks < PERIOD_TICKS) {
            return;
        }
        ticks = 0;

        // Advance first so that the stack rebuilt after invalidation shows the new icon.
        ModCreativeTabs.advanceIcon();
        invalidateCachedIcon();
    }

    /** Nulls the cached icon ItemStack field on the live CreativeModeTab so it is rebuilt on next use. */
    private static void invalidateCachedIcon() {
        if (!resolved) {
            resolved = true;
            cachedIconField = findIconStackField();
            if (cachedIconField == null) {
                disabled = true;
                return;
            }
        }
        try {
            cachedIconField.set(ModCreativeTabs.TAB.get(), null);
        } catch (Throwable t) {
            disabled = true;
        }
    }

    /**
     * Locates the icon item stack field on {@link CreativeModeTab} as the only
     * non-static, non-final {@link ItemStack} field. Returns {@code null} if the
     * match is ambiguous or the field cannot be made accessible.
     */
    private static Field findIconStackField() {
        Field found = null;
        // getDeclaredFields covers only fields declared on CreativeModeTab itself, not its
        // superclasses.
        for (Field field : CreativeModeTab.class.getDeclaredFields()) {
            if (field.getType() == ItemStack.class
                    && !Modifier.isStatic(field.getModifiers())
                    && !Modifier.isFinal(field.getModifiers())) {
                if (found != null) {
                    return null; // ambiguous - disable rather than risk the wrong field
                }
                found = field;
            }
        }
        if (found != null) {
            try {
                // Access can be refused at runtime. That case returns null, so the caller disables
                // itself.
                found.setAccessible(true);
            } catch (Throwable t) {
                return null;
            }
        }
        return found;
    }

    private CreativeTabIconCycler() {}
}
