package com.solmelin.lib.filter.gpu.texture;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A tone curve printed on paper: after the curve, a fine paper grain and faint fibres darken the
 * picture a little and warm it toward the colour of paper.
 */
public class PaperTextureFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float intensity;\n" +
            CURVE_FUNCTION +
            "float grain(highp vec2 point)\n" +
            "{\n" +
            "    return fract(sin(dot(point, vec2(12.9898, 78.233))) * 43758.5453);\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = applyCurve(color.rgb);\n" +
            "    float fine = grain(floor(textureCoordinate * 700.0));\n" +
            "    float fibre = grain(floor(vec2(textureCoordinate.x * 90.0, textureCoordinate.y * 900.0)));\n" +
            "    float paper = 0.94 + 0.04 * fine + 0.02 * fibre;\n" +
            "    c = c * paper * vec3(1.0, 0.98, 0.93) + vec3(0.03, 0.025, 0.01);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, clamp(c, 0.0, 1.0), intensity), color.a);\n" +
            "}";

    public PaperTextureFilter() {
        super(FRAGMENT_SHADER);
    }
}
