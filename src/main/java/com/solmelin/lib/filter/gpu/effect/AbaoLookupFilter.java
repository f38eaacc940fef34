package com.solmelin.lib.filter.gpu.effect;

/**
 * A beauty variant of the lookup: after the table, skin-bright midtones are lifted softly and the
 * colour is warmed a little toward pink.
 */
public class AbaoLookupFilter extends LookupFilter {
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform float intensity;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "vec3 lookup(vec3 color)\n" +
            "{\n" +
            "    highp float blue = color.b * 63.0;\n" +
            "    highp vec2 square1 = vec2(mod(floor(blue), 8.0), floor(floor(blue) / 8.0));\n" +
            "    highp vec2 square2 = vec2(mod(ceil(blue), 8.0), floor(ceil(blue) / 8.0));\n" +
            "    highp vec2 inside = vec2(0.5 / 512.0) + (63.0 / 512.0) * color.rg;\n" +
            "    vec3 first = texture2D(inputImageTexture2, square1 * 0.125 + inside).rgb;\n" +
            "    vec3 second = texture2D(inputImageTexture2, square2 * 0.125 + inside).rgb;\n" +
            "    return mix(first, second, fract(blue));\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 graded = lookup(color.rgb);\n" +
            "    float luminance = dot(graded, luminanceWeighting);\n" +
            "    float lift = 0.12 * luminance * (1.0 - luminance) * 4.0;\n" +
            "    graded = clamp(graded + vec3(lift) + vec3(0.02, 0.0, 0.01) * lift * 4.0, 0.0, 1.0);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, graded, intensity), color.a);\n" +
            "}";

    public AbaoLookupFilter() {
        super(FRAGMENT_SHADER);
    }
}
