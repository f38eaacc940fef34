package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Blends each channel with the frame's luminance through a 2-D map, the filter's bitmap: the map is
 * read at x = the channel's value and y = the luminance. A map whose colour equals x everywhere
 * leaves the frame as it is.
 */
public class MapBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float luminance = dot(base.rgb, luminanceWeighting);\n" +
            "    gl_FragColor = vec4(texture2D(inputImageTexture2, vec2(base.r, luminance)).r,\n" +
            "            texture2D(inputImageTexture2, vec2(base.g, luminance)).g,\n" +
            "            texture2D(inputImageTexture2, vec2(base.b, luminance)).b,\n" +
            "            base.a);\n" +
            "}";

    public MapBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
