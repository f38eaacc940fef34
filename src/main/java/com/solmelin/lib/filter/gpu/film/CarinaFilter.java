package com.solmelin.lib.filter.gpu.film;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

/**
 * The carina film look: a warm magenta cast.
 * Its curve comes from an .acv asset through FilterAssetLoader.
 */
public class CarinaFilter extends ToneCurveFilter {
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
            "    c += vec3(0.03, 0.0, 0.04) * (1.0 - l);\n" +
            "    c += vec3(0.03, 0.01, 0.0) * l;\n" +
            "    gl_FragColor = vec4(mix(color.rgb, clamp(c, 0.0, 1.0), intensity), color.a);\n" +
            "}";

    public CarinaFilter() {
        super(FRAGMENT_SHADER);
    }
}
