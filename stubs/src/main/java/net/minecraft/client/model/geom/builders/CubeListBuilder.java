// Stand-in for Minecraft's CubeListBuilder: the cubes of one part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    /** x, y, z, width, height, depth of each cube, grown by its deformation. */
    public final List<float[]> cubes = new ArrayList<>();

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs: the texture is not drawn here. */
    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    /** mirror: the texture is not drawn here. */
    public CubeListBuilder m_171480_() {
        return this;
    }

    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        return m_171488_(x, y, z, width, height, depth, new CubeDeformation(0.0f));
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
        float g = grow.grow();
        cubes.add(new float[] {x - g, y - g, z - g, width + 2 * g, height + 2 * g, depth + 2 * g});
        return this;
    }
}
