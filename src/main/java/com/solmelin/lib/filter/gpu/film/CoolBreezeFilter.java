package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * The cool breeze film look: a cyan cast through the tones.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class CoolBreezeFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c += vec3(-0.03, 0.02, 0.04) * (1.0 - l);\n" +
            "    c += vec3(-0.01, 0.02, 0.03) * l;\n");

    public CoolBreezeFilter() {
        super(FRAGMENT_SHADER);
    }
}
