/*
 * A warm autumn look: a fixed tone curve plus a colour step that adds a little saturation and
 * orange warmth.
 */
package com.solmelin.lib.filter.gpu.season;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A gentle autumn look: soft orange warmth.
 * Its curve is built in.
 */
public class AutumnGentleFilter extends ToneCurveFilter {
    /**
     * A mix factor of 1.05 goes past c, pushing colour 5% further from grey.
     */
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 1.05);\n" +
            "    c += vec3(0.02, 0.0, -0.01) * (1.0 - l);\n" +
            "    c += vec3(0.05, 0.02, -0.04) * l;\n");

    public AutumnGentleFilter() {
        super(FRAGMENT_SHADER);
        // Pairs (64, 60) and (192, 198) form a gentle S-curve: shadows slightly darker, highlights
        // slightly brighter.
        setControlPoints(new float[] {0, 0, 64, 60, 192, 198, 255, 255}, null, null, null);
    }
}
