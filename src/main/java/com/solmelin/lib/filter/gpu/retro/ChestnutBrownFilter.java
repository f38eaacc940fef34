package com.solmelin.lib.filter.gpu.retro;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * The chestnut brown retro look: brown warmth through the tones.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class ChestnutBrownFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.85);\n" +
            "    c += vec3(0.04, 0.01, -0.02) * (1.0 - l);\n" +
            "    c += vec3(0.04, 0.02, -0.02) * l;\n");

    public ChestnutBrownFilter() {
        super(FRAGMENT_SHADER);
    }
}
