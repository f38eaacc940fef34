package com.solmelin.lib.filter.gpu.retro;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * The premium retro look: faded and warm.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class PremiumRetroFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.85);\n" +
            "    c += vec3(0.04, 0.03, -0.02) * l;\n" +
            "    c = vec3(0.05) + c * 0.95;\n");

    public PremiumRetroFilter() {
        super(FRAGMENT_SHADER);
    }
}
