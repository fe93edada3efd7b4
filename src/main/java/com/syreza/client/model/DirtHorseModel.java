/*
 * Builds a small four-legged mesh and poses it each frame from movement, head-look, riding and
 * attack values. createBodyLayer registers eleven named cubes directly under one root, each with a
 * pivot and a UV origin, and the constructor fetches those same parts by name. m_6973_ rewrites
 * their rotation fields on every call, and m_7695_ then draws the root with everything under it.
 * Because all parts are siblings, none inherits another's rotation, so the ears copy the head's
 * angles by hand.
 */
package com.syreza.client.model;

import com.syreza.entity.DirtHorseEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Dirt horse model.
 * Body is horizontal: head/neck at -Z, tail at +Z, legs pointing down.
 * Texture: 64×32.
 */
public class DirtHorseModel extends EntityModel<DirtHorseEntity> {

    // ── Root ──────────────────────────────────────────────────────────────────
    private static final float BODY_Y = 12.75f; // body + neck + tail height

    // ── Parts ─────────────────────────────────────────────────────────────────
    private final ModelPart root;
    /**
     * Cached once in the constructor and changed in place by m_6973_, so values from an earlier
     * frame remain unless that method overwrites or resets them.
     */
    private final ModelPart head, ear1, ear2;
    private final ModelPart body, neck, mane, tail;
    private final ModelPart frontLeftLeg, frontRightLeg;
    private final ModelPart backLeftLeg,  backRightLeg;

    /**
     * Each string must match a name registered in createBodyLayer for the part to be found.
     */
    public DirtHorseModel(ModelPart root) {
        this.root           = root;
        this.head           = root.m_171324_("head");
        this.ear1           = root.m_171324_("ear1");
        this.ear2           = root.m_171324_("ear2");
        this.body           = root.m_171324_("body");
        this.neck           = root.m_171324_("neck");
        this.mane           = root.m_171324_("mane");
        this.tail           = root.m_171324_("tail");
        this.frontLeftLeg   = root.m_171324_("front_left_leg");
        this.frontRightLeg  = root.m_171324_("front_right_leg");
        this.backLeftLeg    = root.m_171324_("back_left_leg");
        this.backRightLeg   = root.m_171324_("back_right_leg");
    }

    // ── Layer definition ─────────────────────────────────────────────────────
    public static LayerDefinition createBodyLayer() {
        // Head and both ears share the pivot (0, 9, -7.75), so they turn about one point; the ears
        // sit at x -1.25 and 0.25 above the head box and shrink by 0.1 per face.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Head
        root.m_171599_("head",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-1f, 0f, -4f, 2f, 2f, 4f, new CubeDeformation(0.2f)),
            PartPose.m_171419_(0f, 9f, -7.75f));

        // Ear 1
        root.m_171599_("ear1",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-1.25f, -0.8f, -1f, 1f, 1f, 1f, new CubeDeformation(-0.1f)),
            PartPose.m_171419_(0f, 9f, -7.75f));

        // Ear 2
        root.m_171599_("ear2",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(0.25f, -0.8f, -1f, 1f, 1f, 1f, new CubeDeformation(-0.1f)),
            PartPose.m_171419_(0f, 9f, -7.75f));

        // Body
        root.m_171599_("body",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 8).m_171481_(-2f, 0f, -4f, 4f, 4f, 8f),
            PartPose.m_171419_(0f, BODY_Y, 0f));

        // Neck
        root.m_171599_("neck",
            CubeListBuilder.m_171558_()
                .m_171514_(12, 0).m_171488_(-1f, 0f, -6f, 2f, 2f, 6f, new CubeDeformation(0.4f)),
            PartPose.m_171419_(0f, BODY_Y, -2f));

        // Mane (top strip along the neck)
        root.m_171599_("mane",
            CubeListBuilder.m_171558_()
                .m_171514_(28, 0).m_171481_(-1f, -1.1f, -6f, 2f, 1f, 6f),
            PartPose.m_171419_(0f, BODY_Y, -2f));

        // Tail
        root.m_171599_("tail",
            CubeListBuilder.m_171558_()
                .m_171514_(36, 11).m_171488_(-0.5f, 0f, -0.5f, 1f, 5f, 1f, new CubeDeformation(0.15f)),
            PartPose.m_171419_(0f, BODY_Y, 3.75f));

        // Front-left leg
        CubeDeformation legDef = new CubeDeformation(-0.25f);
        // The body spans y 12.75 to 16.75, so each 8-unit leg hung from y 16.5 starts 0.25 inside
        // its underside. Legs sit at x ±1 and z ±2.75, and all four share legDef, which shrinks
        // each face by 0.25.
        root.m_171599_("front_left_leg",
            CubeListBuilder.m_171558_()
                .m_171514_(24, 10).m_171488_(-1f, 0f, -1f, 2f, 8f, 2f, legDef),
            PartPose.m_171419_(-1f, 16.5f, -2.75f));

        // Front-right leg (mirrored)
        root.m_171599_("front_right_leg",
            CubeListBuilder.m_171558_().m_171480_()
                .m_171514_(24, 10).m_171488_(-1f, 0f, -1f, 2f, 8f, 2f, legDef),
            PartPose.m_171419_( 1f, 16.5f, -2.75f));

        // Back-left leg
        root.m_171599_("back_left_leg",
            CubeListBuilder.m_171558_()
                .m_171514_(24, 10).m_171488_(-1f, 0f, -1f, 2f, 8f, 2f, legDef),
            PartPose.m_171419_(-1f, 16.5f,  2.75f));

        // Back-right leg (mirrored)
        root.m_171599_("back_right_leg",
            CubeListBuilder.m_171558_().m_171480_()
                .m_171514_(24, 10).m_171488_(-1f, 0f, -1f, 2f, 8f, 2f, legDef),
            PartPose.m_171419_( 1f, 16.5f,  2.75f));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    // ── Animation (horizontal body, legs X-axis swing) ──

    @Override
    public void m_6973_(DirtHorseEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // Doubled and capped at 1: limbSwingAmount 0.3 gives 0.6, and anything from 0.5 up gives
        // 1.
        float swing = Math.min(limbSwingAmount * 2.0f, 1.0f);

        // Dividing by 57.29578 (180/π) turns degrees into radians; the head's f_104203_ also
        // carries a fixed 0.79, even when headPitch is 0.
        head.f_104204_   = netHeadYaw / 57.29578f;
        head.f_104203_   = headPitch / 57.29578f + 0.79f;

        // Every leg swings with amplitude 0.5 × swing (front 2.0 × 0.25, back 0.5). The +π shifts
        // pair front-left with back-right and front-right with back-left, so diagonal legs move
        // together.
        frontLeftLeg.f_104203_  = Mth.m_14089_(limbSwing * 0.6662f + (float)Math.PI) * 2.0f * swing * 0.25f;
        frontRightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f)                   * 2.0f * swing * 0.25f;
        frontLeftLeg.f_104205_  = 0f;
        frontRightLeg.f_104205_ = 0f;
        backLeftLeg.f_104203_   = Mth.m_14089_(limbSwing * 0.6662f)                   * 0.5f * swing;
        backRightLeg.f_104203_  = Mth.m_14089_(limbSwing * 0.6662f + (float)Math.PI)  * 0.5f * swing;
        backLeftLeg.f_104204_   = 0f;
        backRightLeg.f_104204_  = 0f;

        // Riding: sit on haunches
        if (f_102609_) {
            // The front legs keep their swing and take an offset of -π/5, while the back legs drop
            // the swing entirely: they are fixed at -2π/5 and splayed to +π/10 and -π/10.
            frontLeftLeg.f_104203_  += -0.6283185f;
            frontRightLeg.f_104203_ += -0.6283185f;
            backLeftLeg.f_104203_    = -1.256637f;
            backRightLeg.f_104203_   = -1.256637f;
            backLeftLeg.f_104204_    = 0.3141593f;
            backRightLeg.f_104204_   = -0.3141593f;
        }

        // Zeroed before the += lines below; without this reset the front-leg values would build up
        // from frame to frame.
        frontLeftLeg.f_104204_  = 0f;
        frontRightLeg.f_104204_ = 0f;

        // Body and leg roll bob, plus attack-swing squash & stretch
        float attack = f_102608_;

        body.f_104204_          = Mth.m_14031_(Mth.m_14116_(attack) * (float)Math.PI * 2.0f) * 0.2f;
        frontLeftLeg.f_104204_  += body.f_104204_;
        frontRightLeg.f_104204_ += body.f_104204_;
        frontRightLeg.f_104203_ += body.f_104204_;

        // Ease-out of the attack progress: 1 - (1 - attack)^4
        float inverse       = 1.0f - attack;
        inverse            *= inverse;
        inverse            *= inverse;
        // With attack 0.5, inverse goes 0.5, 0.25, 0.0625, so swingProgress is 0.9375; attack 0
        // gives 0.
        float swingProgress = 1.0f - inverse;
        float lunge         = Mth.m_14031_(swingProgress * (float)Math.PI);
        // Reads the head value set above, so the head lines must run first; at headPitch 0 the
        // factor is -(0.79 - 0.7) × 0.75 = -0.0675.
        float pitchDrop     = Mth.m_14031_(attack * (float)Math.PI) * -(head.f_104203_ - 0.7f) * 0.75f;

        // Only the front-left leg lunges: lunge × 1.2 plus pitchDrop is subtracted in double and
        // cast back to float.
        frontLeftLeg.f_104203_ = (float)(frontLeftLeg.f_104203_ - (lunge * 1.2 + pitchDrop));
        frontLeftLeg.f_104204_ += body.f_104204_ * 2.0f;
        frontLeftLeg.f_104205_  = Mth.m_14031_(attack * (float)Math.PI) * -0.4f;

        // 0.3 plus a square, so the tail value never falls below 0.3 and reacts the same to
        // forward and backward swings. Neck and mane share a pivot and get the same -0.6, so the
        // mane stays on the neck.
        tail.f_104203_ = 0.3f + frontLeftLeg.f_104203_ * frontLeftLeg.f_104203_;
        neck.f_104203_ = -0.6f;
        mane.f_104203_ = -0.6f;

        // Ears follow head
        ear1.f_104203_ = head.f_104203_;
        ear2.f_104203_ = head.f_104203_;
        ear1.f_104204_ = head.f_104204_;
        ear2.f_104204_ = head.f_104204_;
    }

    @Override
    public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay,
                        float r, float g, float b, float a) {
        // Drawing the root also draws the eleven parts added under it, with the given light,
        // overlay and colour.
        root.m_104306_(ps, vc, light, overlay, r, g, b, a);
    }
}
