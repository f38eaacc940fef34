package com.solmelin.lib.filter.gpu.retro;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A cool vintage look: muted colours and blue-green shadows.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class CVol8Filter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.8);\n" +
            "    c += vec3(-0.01, 0.01, 0.04) * (1.0 - l);\n" +
            "    c = vec3(0.05) + c * 0.95;\n");

    public CVol8Filter() {
        super(FRAGMENT_SHADER);
    }
}
