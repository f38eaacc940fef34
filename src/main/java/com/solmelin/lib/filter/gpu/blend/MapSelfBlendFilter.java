package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Blends the frame with itself through a 2-D map, the filter's bitmap: each channel is read from
 * the map at (value, value), so the map holds the result of a blend mode for every pair of inputs
 * (overlay map, soft light map, gradient map). A map whose colour equals x everywhere leaves the
 * frame as it is.
 */
public class MapSelfBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(texture2D(inputImageTexture2, vec2(base.r, base.r)).r,\n" +
            "            texture2D(inputImageTexture2, vec2(base.g, base.g)).g,\n" +
            "            texture2D(inputImageTexture2, vec2(base.b, base.b)).b,\n" +
            "            base.a);\n" +
            "}";

    public MapSelfBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
