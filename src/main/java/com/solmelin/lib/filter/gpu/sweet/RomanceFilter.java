package com.solmelin.lib.filter.gpu.sweet;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A romance look: pink light and softened blacks.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class RomanceFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.95);\n" +
            "    c += vec3(0.05, 0.0, 0.03) * l;\n" +
            "    c = vec3(0.03) + c * 0.97;\n");

    public RomanceFilter() {
        super(FRAGMENT_SHADER);
    }
}
