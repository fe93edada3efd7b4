// Stand-in for Minecraft's Path.
package net.minecraft.world.level.pathfinder;

public record Path(double x, double y, double z) {
}
