// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
        this.f_114477_ = shadowRadius;
    }

    protected void m_7546_(T entity, PoseStack pose, float partialTick) {
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        m_7546_(entity, pose, partialTick);
        model.f_102609_ = entity.m_20159_();
        // Unlike Minecraft, swing and pitch are 0, age is partialTick, and the model is never
        // flipped.
        model.m_6973_(entity, 0.0f, 0.0f, partialTick, entity.f_20885_ - entity.f_20883_, 0.0f);
        model.m_7695_(pose, buffers.getBuffer(m_5478_(entity)), light, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        pose.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, pose, buffers, light);
    }
}
