/*
 * A faded vintage print look: a fixed tone curve runs first, then a colour step that mutes
 * saturation, tints shadows and highlights and lifts the blacks.
 */
package com.solmelin.lib.filter.gpu.retro;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A vintage print: faded, low saturation, yellowed highlights.
 * Its curve is built in.
 */
public class VintageFilter extends ToneCurveFilter {
    /**
     * Keeps 65% of the colour away from grey; c = 0.1 + 0.9c lifts black to 0.1 while white stays
     * at 1.0.
     */
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.65);\n" +
            "    c += vec3(0.02, 0.01, 0.03) * (1.0 - l);\n" +
            "    c += vec3(0.06, 0.04, -0.02) * l;\n" +
            "    c = vec3(0.1) + c * 0.9;\n");

    public VintageFilter() {
        super(FRAGMENT_SHADER);
        // Read as {x, y} pairs in 0..255: black is raised to 18 and white pulled down to 238.
        setControlPoints(new float[] {0, 18, 128, 130, 255, 238}, null, null, null);
    }
}
