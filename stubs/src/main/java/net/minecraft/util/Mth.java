// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    /**
     * Exact, unlike Minecraft's sine table.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static float m_14089_(float value) { return (float) Math.cos(value); }
    public static int m_14107_(double value) { return (int) Math.floor(value); }
    public static float m_14116_(float value) { return (float) Math.sqrt(value); }
}
