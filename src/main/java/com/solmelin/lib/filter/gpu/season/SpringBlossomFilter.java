package com.solmelin.lib.filter.gpu.season;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A spring blossom look: bright, fresh and a little pink.
 * Its curve is built in.
 */
public class SpringBlossomFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = lookShader("" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(l), c, 1.05);\n" +
            "    c += vec3(0.04, 0.0, 0.03) * l;\n" +
            "    c = vec3(0.03) + c * 0.97;\n");

    public SpringBlossomFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 128, 142, 255, 255}, null, null, null);
    }
}
