package com.solmelin.lib.filter.gpu.sweet;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A sweet pastel look: bright, faded and pink.
 * Its curve is built in.
 */
public class SweetPremiumFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.9);\n" +
            "    c += vec3(0.04, 0.0, 0.025) * l;\n" +
            "    c = vec3(0.05) + c * 0.95;\n");

    public SweetPremiumFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 128, 142, 255, 255}, null, null, null);
    }
}
