package com.solmelin.lib.filter.gpu.season;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A rich autumn look: deeper orange and stronger colours.
 * Its curve is built in.
 */
public class AutumnPremiumFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 1.15);\n" +
            "    c = (c - vec3(0.5)) * 1.08 + vec3(0.5);\n" +
            "    c += vec3(0.07, 0.03, -0.05) * l;\n");

    public AutumnPremiumFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 64, 56, 192, 204, 255, 255}, null, null, null);
    }
}
