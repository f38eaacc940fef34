package com.solmelin.lib.filter.gpu.sweet;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * A rusty tint: rust-orange shadows and highlights, colours held back.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class RustyTintFilter extends ToneCurveFilter {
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
            "    c = mix(vec3(l), c, 0.9);\n" +
            "    c += vec3(0.04, 0.0, -0.03) * (1.0 - l);\n" +
            "    c += vec3(0.05, 0.02, -0.04) * l;\n" +
            "    gl_FragColor = vec4(mix(color.rgb, clamp(c, 0.0, 1.0), intensity), color.a);\n" +
            "}";

    public RustyTintFilter() {
        super(FRAGMENT_SHADER);
    }
}
