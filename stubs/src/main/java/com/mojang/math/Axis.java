// Stand-in for Mojang's Axis: a rotation about one axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    /** YP */
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);

    Quaternionf m_252977_(float radians);
}
