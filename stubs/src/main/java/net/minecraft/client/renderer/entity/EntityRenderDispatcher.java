// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> void render(T entity, float partialTick, PoseStack pose, MultiBufferSource buffers) {
        EntityRenderer<T> renderer = (EntityRenderer<T>) renderers.get(entity.getType());
        // Sky light is fixed at 15; Minecraft's caller passes the level's light.
        int light = renderer.m_6086_(entity, entity.m_20183_()) << 4 | 15 << 20;
        renderer.m_7392_(entity, entity.m_146908_(), partialTick, pose, buffers, light);
    }
}
