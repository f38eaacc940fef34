package com.solmelin.lib.filter.gpu.season;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A crisp winter look: bright, a little more contrast and cold highlights.
 * Its curve is built in.
 */
public class WinterSnappyBabyFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = (c - vec3(0.5)) * 1.08 + vec3(0.5);\n" +
            "    c += vec3(-0.01, 0.01, 0.04) * l;\n");

    public WinterSnappyBabyFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 128, 142, 255, 255}, null, null, null);
    }
}
