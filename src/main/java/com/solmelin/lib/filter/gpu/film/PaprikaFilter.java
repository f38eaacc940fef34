package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A paprika film look: red-orange warmth over stronger colours.
 * Its curve is built in.
 */
public class PaprikaFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 1.1);\n" +
            "    c = (c - vec3(0.5)) * 1.05 + vec3(0.5);\n" +
            "    c += vec3(0.04, 0.0, -0.02) * (1.0 - l);\n" +
            "    c += vec3(0.08, 0.03, -0.04) * l;\n");

    public PaprikaFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 64, 56, 192, 204, 255, 255}, null, null, null);
    }
}
