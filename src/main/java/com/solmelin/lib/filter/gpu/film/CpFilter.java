package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * The cross-processed film look: harder contrast, blue shadows and yellow-green highlights.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class CpFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 1.1);\n" +
            "    c = (c - vec3(0.5)) * 1.15 + vec3(0.5);\n" +
            "    c += vec3(0.0, -0.01, 0.06) * (1.0 - l);\n" +
            "    c += vec3(0.05, 0.06, -0.06) * l;\n");

    public CpFilter() {
        super(FRAGMENT_SHADER);
    }
}
