package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * The cooler film look: the whole picture shifted toward blue.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class CoolerFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c += vec3(-0.02, 0.0, 0.05) * (1.0 - l);\n" +
            "    c += vec3(-0.03, 0.0, 0.04) * l;\n");

    public CoolerFilter() {
        super(FRAGMENT_SHADER);
    }
}
