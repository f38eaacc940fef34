package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A rendezvous film look: pink-warm tones and lifted blacks.
 * Its curve is built in.
 */
public class RendezvousFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.95);\n" +
            "    c += vec3(0.03, 0.0, 0.03) * (1.0 - l);\n" +
            "    c += vec3(0.05, 0.01, 0.02) * l;\n" +
            "    c = vec3(0.05) + c * 0.95;\n");

    public RendezvousFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 10, 128, 132, 255, 250}, null, null, null);
    }
}
