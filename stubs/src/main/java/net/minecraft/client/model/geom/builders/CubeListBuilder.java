// Stand-in for Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    public int cubes;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs and mirror: no texture is drawn here. */
    public CubeListBuilder m_171514_(int u, int v) { return this; }
    public CubeListBuilder m_171480_() { return this; }

    /**
     * Only counts cubes; Minecraft keeps each cube's position, size and growth.
     */
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        cubes++;
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
        cubes++;
        return this;
    }
}
