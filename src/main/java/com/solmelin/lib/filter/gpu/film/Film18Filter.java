package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A faded warm film look: lifted blacks and a warm glow in the highlights.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class Film18Filter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.9);\n" +
            "    c += vec3(0.0, 0.01, 0.02) * (1.0 - l);\n" +
            "    c += vec3(0.03, 0.02, 0.0) * l;\n" +
            "    c = vec3(0.06) + c * 0.94;\n");

    public Film18Filter() {
        super(FRAGMENT_SHADER);
    }
}
