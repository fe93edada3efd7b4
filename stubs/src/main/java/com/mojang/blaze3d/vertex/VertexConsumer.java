// Stand-in for Mojang's VertexConsumer: no pixels; it keeps what is drawn, to be counted.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class VertexConsumer {
    public final List<String> drawn = new ArrayList<>();
    public final List<Matrix4f> poses = new ArrayList<>();
    public final List<Integer> lights = new ArrayList<>();

    public void draw(String what, PoseStack pose, int light) {
        drawn.add(what);
        poses.add(new Matrix4f(pose.last()));
        lights.add(light);
    }
}
