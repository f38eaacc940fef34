package com.solmelin.lib.filter.gpu.sweet;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A rusty tint: rust-orange shadows and highlights, colours held back.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class RustyTintFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.9);\n" +
            "    c += vec3(0.04, 0.0, -0.03) * (1.0 - l);\n" +
            "    c += vec3(0.05, 0.02, -0.04) * l;\n");

    public RustyTintFilter() {
        super(FRAGMENT_SHADER);
    }
}
