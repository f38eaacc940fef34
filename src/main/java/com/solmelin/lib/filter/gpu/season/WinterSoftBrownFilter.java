package com.solmelin.lib.filter.gpu.season;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A soft brown winter look: muted, warm-brown and a little faded.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class WinterSoftBrownFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 0.8);\n" +
            "    c += vec3(0.03, 0.015, -0.01) * l;\n" +
            "    c = vec3(0.04) + c * 0.96;\n");

    public WinterSoftBrownFilter() {
        super(FRAGMENT_SHADER);
    }
}
