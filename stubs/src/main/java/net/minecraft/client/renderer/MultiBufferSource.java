// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

public class MultiBufferSource {
    public final Map<ResourceLocation, VertexConsumer> buffers = new LinkedHashMap<>();

    /**
     * Keyed by texture; Minecraft's by RenderType.
     */
    public VertexConsumer getBuffer(ResourceLocation texture) {
        return buffers.computeIfAbsent(texture, t -> new VertexConsumer());
    }
}
