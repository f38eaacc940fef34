package com.solmelin.lib.filter.gpu.season;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A bright, soft spring look with gently lifted blacks.
 * Its curve is built in.
 */
public class SpringGloriousBabyFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c += vec3(0.02, 0.02, 0.0) * l;\n" +
            "    c = vec3(0.04) + c * 0.96;\n");

    public SpringGloriousBabyFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 128, 142, 255, 255}, null, null, null);
    }
}
