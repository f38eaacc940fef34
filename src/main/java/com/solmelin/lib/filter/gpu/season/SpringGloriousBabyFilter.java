package com.solmelin.lib.filter.gpu.season;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A bright, soft spring look with gently lifted blacks.
 * Its curve is built in.
 */
public class SpringGloriousBabyFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float intensity;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            CURVE_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = applyCurve(color.rgb);\n" +
            "    float l = dot(c, luminanceWeighting);\n" +
            "    c += vec3(0.02, 0.02, 0.0) * l;\n" +
            "    c = vec3(0.04) + c * 0.96;\n" +
            "    gl_FragColor = vec4(mix(color.rgb, clamp(c, 0.0, 1.0), intensity), color.a);\n" +
            "}";

    public SpringGloriousBabyFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 128, 142, 255, 255}, null, null, null);
    }
}
