package com.solmelin.lib.filter.gpu.food;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A golden food look: brighter midtones, richer colours and warm highlights.
 * Its curve is built in.
 */
public class CaliFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 1.15);\n" +
            "    c += vec3(0.04, 0.02, -0.03) * l;\n");

    public CaliFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 128, 142, 255, 255}, null, null, null);
    }
}
