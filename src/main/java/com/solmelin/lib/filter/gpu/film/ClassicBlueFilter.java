package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * The classic blue film look: blue shadows, colours a little muted.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class ClassicBlueFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.9);\n" +
            "    c += vec3(-0.02, 0.0, 0.07) * (1.0 - l);\n" +
            "    c += vec3(0.0, 0.01, 0.03) * l;\n");

    public ClassicBlueFilter() {
        super(FRAGMENT_SHADER);
    }
}
