// Stand-in for Minecraft's Path: here a straight line to one point.
package net.minecraft.world.level.pathfinder;

public record Path(double x, double y, double z) {
}
