package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A night film look: darker curve, deep blue shadows, colours held back.
 * Its curve is built in.
 */
public class NightFate3Filter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.8);\n" +
            "    c = (c - vec3(0.5)) * 1.1 + vec3(0.5);\n" +
            "    c += vec3(-0.03, 0.0, 0.08) * (1.0 - l);\n" +
            "    c += vec3(0.0, 0.0, 0.02) * l;\n" +
            "    c = vec3(0.02) + c * 0.98;\n");

    public NightFate3Filter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 128, 112, 255, 242}, null, null, null);
    }
}
