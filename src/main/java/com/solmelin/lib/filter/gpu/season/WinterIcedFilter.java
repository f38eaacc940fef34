package com.solmelin.lib.filter.gpu.season;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * An iced winter look: cold blue, colours muted.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class WinterIcedFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.85);\n" +
            "    c += vec3(-0.02, 0.01, 0.05) * (1.0 - l);\n" +
            "    c += vec3(-0.02, 0.01, 0.04) * l;\n");

    public WinterIcedFilter() {
        super(FRAGMENT_SHADER);
    }
}
