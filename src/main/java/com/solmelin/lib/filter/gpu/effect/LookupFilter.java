package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Colour grading through a lookup table image: a 512x512 grid of 8x8 squares of 64x64, where the
 * square picks blue and the position inside it red (x) and green (y). Blue is interpolated between
 * the two squares around it. The table is the filter's bitmap; intensity mixes with the original.
 */
public class LookupFilter extends ShaderBitmapFilter {
    /** lookup(color): the colour the table in inputImageTexture2 gives for color. */
    static final String LOOKUP_FUNCTION = "" +
            "vec3 lookup(vec3 color)\n" +
            "{\n" +
            "    highp float blue = color.b * 63.0;\n" +
            "    highp vec2 square1 = vec2(mod(floor(blue), 8.0), floor(floor(blue) / 8.0));\n" +
            "    highp vec2 square2 = vec2(mod(ceil(blue), 8.0), floor(ceil(blue) / 8.0));\n" +
            "    highp vec2 inside = vec2(0.5 / 512.0) + (63.0 / 512.0) * color.rg;\n" +
            "    vec3 first = texture2D(inputImageTexture2, square1 * 0.125 + inside).rgb;\n" +
            "    vec3 second = texture2D(inputImageTexture2, square2 * 0.125 + inside).rgb;\n" +
            "    return mix(first, second, fract(blue));\n" +
            "}\n";

    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform float intensity;\n" +
            LOOKUP_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, lookup(color.rgb), intensity), color.a);\n" +
            "}";

    public LookupFilter() {
        this(FRAGMENT_SHADER);
    }

    protected LookupFilter(String fragmentShader) {
        super(fragmentShader);
    }
}
