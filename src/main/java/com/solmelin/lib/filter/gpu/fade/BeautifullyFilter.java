package com.solmelin.lib.filter.gpu.fade;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A faded look: lifted blacks and gently muted colours.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class BeautifullyFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.9);\n" +
            "    c = vec3(0.08) + c * 0.92;\n");

    public BeautifullyFilter() {
        super(FRAGMENT_SHADER);
    }
}
