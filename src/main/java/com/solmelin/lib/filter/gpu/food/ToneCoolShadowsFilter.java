package com.solmelin.lib.filter.gpu.food;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * Cool shadows: blue in the dark tones, the light tones left as they are.
 * Its curve is built in.
 */
public class ToneCoolShadowsFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c += vec3(-0.03, 0.0, 0.06) * (1.0 - l);\n");

    public ToneCoolShadowsFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 64, 60, 192, 198, 255, 255}, null, null, null);
    }
}
