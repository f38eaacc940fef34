package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * The carina film look: a warm magenta cast.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class CarinaFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c += vec3(0.03, 0.0, 0.04) * (1.0 - l);\n" +
            "    c += vec3(0.03, 0.01, 0.0) * l;\n");

    public CarinaFilter() {
        super(FRAGMENT_SHADER);
    }
}
