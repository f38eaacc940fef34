package com.solmelin.lib.filter.gpu.sweet;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A cool sweet look: blue shadows and light.
 * Its curve is built in.
 */
public class SoCoolFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.95);\n" +
            "    c += vec3(-0.03, 0.0, 0.06) * (1.0 - l);\n" +
            "    c += vec3(-0.02, 0.01, 0.04) * l;\n");

    public SoCoolFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 64, 60, 192, 198, 255, 255}, null, null, null);
    }
}
