// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

/**
 * Gravel and oak slab are plain full blocks here.
 */
public final class Blocks {
    /** GRAVEL */
    public static final Block f_49994_ = new Block("gravel", true, false);
    /** AIR */
    public static final Block f_50016_ = new Block("air", false, true);
    /** OAK_STAIRS */
    public static final Block f_50086_ = new StairBlock("oak_stairs");
    /** CHEST */
    public static final Block f_50087_ = new ChestBlock("chest");
    /** CLAY */
    public static final Block f_50129_ = new Block("clay", true, false);
    /** OAK_SLAB */
    public static final Block f_50398_ = new Block("oak_slab", true, false);
    /** OAK_PLANKS */
    public static final Block f_50705_ = new Block("oak_planks", true, false);
}
