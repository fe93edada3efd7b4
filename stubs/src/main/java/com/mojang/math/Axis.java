// Stand-in for Mojang's Axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    /** YP */
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);

    Quaternionf m_252977_(float radians);
}
