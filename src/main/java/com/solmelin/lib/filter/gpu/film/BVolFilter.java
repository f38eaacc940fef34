package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A muted, cool film look: soft contrast curve, colours eased, a cold cast in the shadows.
 * Its curve is built in.
 */
public class BVolFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.85);\n" +
            "    c = (c - vec3(0.5)) * 1.05 + vec3(0.5);\n" +
            "    c += vec3(-0.02, 0.0, 0.04) * (1.0 - l);\n" +
            "    c += vec3(0.02, 0.01, -0.02) * l;\n" +
            "    c = vec3(0.04) + c * 0.96;\n");

    public BVolFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 64, 60, 192, 198, 255, 255}, null, null, null);
    }
}
