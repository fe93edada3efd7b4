/*
 * Defines a six-part humanoid model for the clay soldier and poses it on every call.
 * createBodyLayer builds the mesh on a 64×32 texture, and the constructor looks up each part from
 * the baked root by the same names. m_6973_ writes the part rotations from walking, riding and
 * attack, and m_7695_ draws the whole tree from root. The pose method first assigns each rotation
 * it later adds to, so values from earlier frames never build up.
 */
package com.syreza.client.model;

import com.syreza.entity.ClaySoldierEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Clay soldier model: a small upright figure with head, body, two arms and two legs.
 * Texture: 64×32.
 */
public class ClaySoldierModel extends EntityModel<ClaySoldierEntity> {

    /**
     * root is kept only for drawing; the other six fields are the parts the pose method rotates.
     */
    private final ModelPart root;
    private final ModelPart head, body;
    private final ModelPart rightArm, leftArm;
    private final ModelPart rightLeg, leftLeg;

    public ClaySoldierModel(ModelPart root) {
        this.root     = root;
        // Each name must match a part added in createBodyLayer.
        this.head     = root.m_171324_("head");
        this.body     = root.m_171324_("body");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm  = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg  = root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        root.m_171599_("head",
            CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4f, -8f, -4f, 8f, 8f, 8f),
            PartPose.m_171419_(0f, 0f, 0f));
        root.m_171599_("body",
            CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4f, 0f, -2f, 8f, 12f, 4f),
            PartPose.m_171419_(0f, 0f, 0f));
        // With its pivot at x -5 and a box from -3 to 1, the right arm covers x -8 to -4, just
        // outside the body's -4 to 4; the left arm mirrors it at 4 to 8.
        root.m_171599_("right_arm",
            CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-3f, -2f, -2f, 4f, 12f, 4f),
            PartPose.m_171419_(-5f, 2f, 0f));
        root.m_171599_("left_arm",
            CubeListBuilder.m_171558_().m_171480_().m_171514_(40, 16).m_171481_(-1f, -2f, -2f, 4f, 12f, 4f),
            PartPose.m_171419_(5f, 2f, 0f));
        root.m_171599_("right_leg",
            CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2f, 0f, -2f, 4f, 12f, 4f),
            PartPose.m_171419_(-1.9f, 12f, 0f));
        root.m_171599_("left_leg",
            CubeListBuilder.m_171558_().m_171480_().m_171514_(0, 16).m_171481_(-2f, 0f, -2f, 4f, 12f, 4f),
            PartPose.m_171419_(1.9f, 12f, 0f));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(ClaySoldierEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // Dividing by 57.29578, which is 180/π, turns the degree inputs into radians.
        head.f_104204_ = netHeadYaw / 57.29578f;
        head.f_104203_ = headPitch / 57.29578f;

        // Walking: arms and legs swing in opposite pairs.
        float swing = Mth.m_14089_(limbSwing * 0.6662f);
        float counter = Mth.m_14089_(limbSwing * 0.6662f + (float)Math.PI);
        // Each arm takes the phase opposite to its own side's leg: the right arm goes with the
        // left leg's counter and the left arm with the right leg's swing, and the legs move 1.4
        // times as far.
        rightArm.f_104203_ = counter * limbSwingAmount;
        leftArm.f_104203_  = swing * limbSwingAmount;
        rightLeg.f_104203_ = swing * 1.4f * limbSwingAmount;
        leftLeg.f_104203_  = counter * 1.4f * limbSwingAmount;
        // Leg f_104204_ is reset on every call because only the riding branch sets it; without
        // this the spread would remain after the soldier dismounts.
        rightLeg.f_104204_ = 0f;
        leftLeg.f_104204_  = 0f;

        // Riding: legs forward and spread, arms raised a little.
        if (f_102609_) {
            // Arms add to their walking swing, but legs are overwritten, so a riding soldier's
            // legs hold at -1.4137167 whatever limbSwing is.
            rightArm.f_104203_ += -0.6283185f;
            leftArm.f_104203_  += -0.6283185f;
            rightLeg.f_104203_  = -1.4137167f;
            leftLeg.f_104203_   = -1.4137167f;
            rightLeg.f_104204_  = 0.3141593f;
            leftLeg.f_104204_   = -0.3141593f;
        }

        // Attack: the right arm swings down and the body turns with it.
        float attack = Mth.m_14031_(f_102608_ * (float)Math.PI);
        // The attack term comes last, after walking and riding, so it bends the right arm from
        // whichever of those poses is current.
        body.f_104204_ = attack * 0.2f;
        rightArm.f_104203_ -= attack * 1.2f;
    }

    @Override
    public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay,
                        float r, float g, float b, float a) {
        // Every part was added directly under root, so drawing root draws each part once.
        root.m_104306_(ps, vc, light, overlay, r, g, b, a);
    }
}
