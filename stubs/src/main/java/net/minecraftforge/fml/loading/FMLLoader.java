// Stand-in for the part of Forge that finds, constructs and loads the mods on the classpath.
package net.minecraftforge.fml.loading;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class FMLLoader {
    /** A modId line of a [[mods]] table. */
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]]\\s+modId\\s*=\\s*\"([^\"]+)\"");

    /** The running side. */
    public static Dist dist = Dist.DEDICATED_SERVER;
    /** On the client: each registered model layer, baked, and a renderer for each entity type. */
    public static final Map<ModelLayerLocation, ModelPart> LAYERS = new HashMap<>();
    public static final EntityRenderDispatcher RENDERERS = new EntityRenderDispatcher();

    /** Loads every mod on the classpath for the given side; returns the mod instances by id. */
    public static Map<String, Object> load(Dist side) throws Exception {
        dist = side;
        Map<String, Object> mods = new HashMap<>();
        List<IEventBus> buses = new ArrayList<>();
        for (URL toml : Collections.list(FMLLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            List<Class<?>> classes = classesUnder(Path.of(toml.toURI()).getParent().getParent());
            // Forge parses mods.toml as TOML; here a modId is found only when it is the first key
            // after a [[mods]] header.
            Matcher modId = MOD_ID.matcher(new String(toml.openStream().readAllBytes()));
            while (modId.find()) {
                String id = modId.group(1);
                IEventBus modBus = new EventBus();
                buses.add(modBus);
                FMLJavaModLoadingContext.begin(modBus);
                for (Class<?> c : classes) {
                    Mod mod = c.getAnnotation(Mod.class);
                    Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (mod != null && mod.value().equals(id)) {
                        mods.put(id, c.getConstructor().newInstance());
                    } else if (subscriber != null && subscriber.modid().equals(id) && Arrays.asList(subscriber.value()).contains(side)) {
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                    }
                }
                if (!mods.containsKey(id)) {
                    throw new IllegalStateException("No @Mod class for " + id);
                }
            }
        }
        // Only these three registries get a RegisterEvent here, in this fixed order; Forge posts
        // one for each registry.
        for (Event event : List.of(new RegisterEvent(ForgeRegistries.ITEMS), new RegisterEvent(ForgeRegistries.ENTITY_TYPES),
                new RegisterEvent(Registries.f_279569_), new EntityAttributeCreationEvent())) {
            buses.forEach(bus -> bus.post(event));
        }
        if (side == Dist.CLIENT) {
            EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
            EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
            buses.forEach(bus -> bus.post(layers));
            layers.layers.forEach((layer, definition) -> LAYERS.put(layer, definition.get().bakeRoot()));
            buses.forEach(bus -> bus.post(renderers));
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(LAYERS);
            renderers.renderers.forEach((type, provider) -> RENDERERS.renderers.put(type, provider.create(context)));
        }
        return mods;
    }

    /** One client tick, as the game posts it: START, then END. */
    public static void clientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static List<Class<?>> classesUnder(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
            classes.add(Class.forName(name, false, FMLLoader.class.getClassLoader()));
        }
        return classes;
    }
}
