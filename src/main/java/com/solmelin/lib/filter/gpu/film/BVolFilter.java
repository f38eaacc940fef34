package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A muted, cool film look: soft contrast curve, colours eased, a cold cast in the shadows.
 * Its curve is built in.
 */
public class BVolFilter extends ToneCurveFilter {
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
            "    c = mix(vec3(l), c, 0.85);\n" +
            "    c = (c - vec3(0.5)) * 1.05 + vec3(0.5);\n" +
            "    c += vec3(-0.02, 0.0, 0.04) * (1.0 - l);\n" +
            "    c += vec3(0.02, 0.01, -0.02) * l;\n" +
            "    c = vec3(0.04) + c * 0.96;\n" +
            "    gl_FragColor = vec4(mix(color.rgb, clamp(c, 0.0, 1.0), intensity), color.a);\n" +
            "}";

    public BVolFilter() {
        super(FRAGMENT_SHADER);
        setControlPoints(new float[] {0, 0, 64, 60, 192, 198, 255, 255}, null, null, null);
    }
}
