/*
 * Draws every dirt horse with one fixed texture and the DirtHorseModel built from
 * DIRT_HORSE_LAYER, shrunk uniformly to 0.7 with a 0.15 shadow radius.
 */
package com.syreza.client.renderer;

import com.syreza.client.ClientSetup;
import com.syreza.client.model.DirtHorseModel;
import com.syreza.entity.DirtHorseEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DirtHorseRenderer extends MobRenderer<DirtHorseEntity, DirtHorseModel> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("syreza", "textures/entity/dirt_horse.png");

    public DirtHorseRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new DirtHorseModel(ctx.m_174023_(ClientSetup.DIRT_HORSE_LAYER)), 0.15f);
    }

    @Override
    public ResourceLocation m_5478_(DirtHorseEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(DirtHorseEntity entity, PoseStack pose, float partialTick) {
        // Applied to the pose before the model is drawn, so every part and every pivot offset
        // shrinks by the same 0.7.
        pose.m_85841_(0.7f, 0.7f, 0.7f);
    }
}
