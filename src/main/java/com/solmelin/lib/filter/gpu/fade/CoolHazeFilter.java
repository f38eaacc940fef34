/*
 * Gives ToneCurveFilter a faded, cool colour step and a fixed three-point curve.
 */
package com.solmelin.lib.filter.gpu.fade;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A cool haze: faded, softer and cold.
 * Its curve is built in.
 */
public class CoolHazeFilter extends ToneCurveFilter {
    /**
     * The last line maps 0 to 0.1 and 1 to 1.0, so blacks lift while whites stay put. The (1.0 -
     * l) weight puts most of the blue tint into dark pixels.
     */
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.85);\n" +
            "    c = (c - vec3(0.5)) * 0.95 + vec3(0.5);\n" +
            "    c += vec3(-0.01, 0.01, 0.04) * (1.0 - l);\n" +
            "    c = vec3(0.1) + c * 0.9;\n");

    public CoolHazeFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 18, 128, 130, 255, 238}, null, null, null);
    }
}
