package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * The free spirit film look: warm yellow light.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class FreeSpiritFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 1.05);\n" +
            "    c += vec3(0.05, 0.04, -0.04) * l;\n");

    public FreeSpiritFilter() {
        super(FRAGMENT_SHADER);
    }
}
