/*
 * Draws a gravel block state through the block renderer instead of an entity model. It moves the
 * block up and down and turns it, both driven by the entity's age.
 */
package com.syreza.client.renderer;

import com.syreza.entity.GravelChunkEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.Blocks;

/** Renders a miniature gravel block that spins and bobs. */
public class GravelChunkRenderer extends EntityRenderer<GravelChunkEntity> {

    private static final float BOB_SCALE = 1.0f; // bob amplitude

    private final BlockRenderDispatcher blockRenderer;

    public GravelChunkRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.f_114477_ = 0.0f;
        this.f_114478_ = 0.75f;
        this.blockRenderer = ctx.m_234597_();
    }

    @Override
    public void m_7392_(GravelChunkEntity entity, float entityYaw, float partialTick,
                        PoseStack pose, MultiBufferSource buffers, int light) {
        // Adding partialTick smooths motion between ticks; bob uses age / 10 and spin uses age /
        // 20, so spin grows by 1 every 20 ticks.
        float age  = entity.entityAge + partialTick;
        float bob  = Mth.m_14031_(age / 10.0f) * BOB_SCALE;
        float spin = age / 20.0f;

        pose.m_85836_();
        pose.m_85837_(0.0, bob, 0.0);
        pose.m_252781_(Axis.f_252436_.m_252977_(spin));
        pose.m_85841_(0.1f, 0.1f, 0.1f);
        // Read from the last step back: the unit block (0 to 1) is shifted to -0.5..0.5, shrunk to
        // -0.05..0.05, turned about its centre, then lifted by bob.
        pose.m_85837_(-0.5, -0.5, -0.5);

        blockRenderer.m_110912_(
                Blocks.f_49994_.m_49966_(),
                pose, buffers,
                light,
                OverlayTexture.f_118083_);

        // Popping before the base call keeps these transforms out of whatever the base renderer
        // draws and out of later renderers.
        pose.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, pose, buffers, light);
    }

    @Override
    public ResourceLocation m_5478_(GravelChunkEntity entity) {
        return InventoryMenu.f_39692_;
    }
}
