// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context ctx);

    class Context {
        private final Map<ModelLayerLocation, ModelPart> layers;
        private final BlockRenderDispatcher blockRenderDispatcher = new BlockRenderDispatcher();

        public Context(Map<ModelLayerLocation, ModelPart> layers) {
            this.layers = layers;
        }

        public ModelPart m_174023_(ModelLayerLocation layer) {
            // Gives the same part on each call; Minecraft bakes a new one.
            ModelPart root = layers.get(layer);
            if (root == null) {
                // Minecraft throws IllegalArgumentException here.
                throw new NoSuchElementException("No model for layer " + layer);
            }
            return root;
        }

        public BlockRenderDispatcher m_234597_() {
            return blockRenderDispatcher;
        }
    }
}
