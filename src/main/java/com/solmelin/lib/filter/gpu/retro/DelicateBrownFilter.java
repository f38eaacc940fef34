package com.solmelin.lib.filter.gpu.retro;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * The delicate brown retro look: a light brown cast and slightly lifted blacks.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class DelicateBrownFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.9);\n" +
            "    c += vec3(0.03, 0.015, -0.01) * l;\n" +
            "    c = vec3(0.04) + c * 0.96;\n");

    public DelicateBrownFilter() {
        super(FRAGMENT_SHADER);
    }
}
