package com.solmelin.lib.filter.gpu.retro;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A faded retro look: washed-out blacks, low saturation and a warm cast.
 * Its curve is built in.
 */
public class Retro17Filter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.7);\n" +
            "    c += vec3(0.03, 0.02, 0.0) * (1.0 - l);\n" +
            "    c += vec3(0.05, 0.03, -0.03) * l;\n" +
            "    c = vec3(0.08) + c * 0.92;\n");

    public Retro17Filter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 18, 128, 130, 255, 238}, null, null, null);
    }
}
