package com.solmelin.lib.filter.gpu.food;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * An icy food look: bright and cold, colours a little muted.
 * Its curve is built in.
 */
public class IceFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.9);\n" +
            "    c += vec3(-0.02, 0.01, 0.06) * (1.0 - l);\n" +
            "    c += vec3(-0.02, 0.02, 0.05) * l;\n");

    public IceFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 128, 142, 255, 255}, null, null, null);
    }
}
