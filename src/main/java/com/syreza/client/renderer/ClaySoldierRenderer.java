/*
 * Gives each clay soldier the colour texture for its team number, draws it with the model built
 * from CLAY_SOLDIER_LAYER at 0.6 scale, and can force full brightness.
 */
package com.syreza.client.renderer;

import com.syreza.client.ClientSetup;
import com.syreza.client.model.ClaySoldierModel;
import com.syreza.entity.ClaySoldierEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class ClaySoldierRenderer extends MobRenderer<ClaySoldierEntity, ClaySoldierModel> {

    /**
     * Indexed by team number, so the order is the team-to-colour mapping; index 0, grey, doubles
     * as the fallback.
     */
    private static final ResourceLocation[] TEXTURES = {
        texture("grey"),
        texture("red"),
        texture("yellow"),
        texture("green"),
        texture("blue"),
        texture("orange"),
        texture("purple"),
    };

    private static ResourceLocation texture(String colour) {
        // For "red" this yields syreza:textures/entity/clay_soldier_red.png.
        return new ResourceLocation("syreza", "textures/entity/clay_soldier_" + colour + ".png");
    }

    public ClaySoldierRenderer(EntityRendererProvider.Context ctx) {
        // 0.125f is the shadow radius.
        super(ctx, new ClaySoldierModel(ctx.m_174023_(ClientSetup.CLAY_SOLDIER_LAYER)), 0.125f);
    }

    @Override
    public ResourceLocation m_5478_(ClaySoldierEntity entity) {
        int team = entity.getClayTeam();
        // Teams outside 0 to 6, such as -1 or 7, draw grey instead of indexing past the array.
        if (team < 0 || team >= TEXTURES.length) team = 0;
        return TEXTURES[team];
    }

    @Override
    protected void m_7546_(ClaySoldierEntity entity, PoseStack pose, float partialTick) {
        // Scale down ~40% — tiny toy soldiers
        pose.m_85841_(0.6f, 0.6f, 0.6f);
    }

    @Override
    protected int m_6086_(ClaySoldierEntity entity, BlockPos pos) {
        // Flag 16 forces full block light
        return entity.hasFlag(16) ? 15 : super.m_6086_(entity, pos);
    }
}
