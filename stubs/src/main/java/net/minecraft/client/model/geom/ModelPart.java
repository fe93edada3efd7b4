// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;

public final class ModelPart {
    /** xRot, yRot, zRot in radians */
    public float f_104203_, f_104204_, f_104205_;
    private final int cubes;
    private final PartPose pose;
    private final Map<String, ModelPart> children;

    public ModelPart(int cubes, PartPose pose, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.pose = pose;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** Draws its cubes, then its children, at its pivot and rotation. */
    public void m_104306_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        // Always draws; Minecraft's ModelPart skips a part whose visible flag is off.
        ps.m_85836_();
        ps.m_85837_(pose.x() / 16.0, pose.y() / 16.0, pose.z() / 16.0);
        ps.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        for (int i = 0; i < cubes; i++) {
            vc.draw("cube", ps, light);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(ps, vc, light, overlay, r, g, b, a);
        }
        ps.m_85849_();
    }
}
