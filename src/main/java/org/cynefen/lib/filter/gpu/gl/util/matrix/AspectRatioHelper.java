package org.cynefen.lib.filter.gpu.gl.util.matrix;

import android.opengl.Matrix;

/**
 * Projection for a scene whose model sits at z = -5: a frustum that keeps the shorter side of the
 * output at -1..1 there and widens the longer one by the aspect ratio, so shapes keep their
 * proportions.
 */
public final class AspectRatioHelper {
    private static final float NEAR = 4.0f;
    private static final float FAR = 10.0f;
    private static final float MODEL_DISTANCE = 5.0f;

    private AspectRatioHelper() {
    }

    /**
     * Writes the projection into m (16 floats); aspect is width / height.
     */
    public static void setProjection(float[] m, float aspect) {
        // Extents at the near plane that become -1..1 at the model's distance.
        float s = NEAR / MODEL_DISTANCE;
        if (aspect > 1.0f) {
            Matrix.frustumM(m, 0, -aspect * s, aspect * s, -s, s, NEAR, FAR);
        } else {
            Matrix.frustumM(m, 0, -s, s, -s / aspect, s / aspect, NEAR, FAR);
        }
    }
}
