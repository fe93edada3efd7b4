// Stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(), BLOCK = new VoxelShape();

    /**
     * Only the EMPTY instance counts as empty here; in Minecraft any shape with no filled cells is
     * empty.
     */
    public boolean m_83281_() {
        return this == EMPTY;
    }
}
