/*
 * Reads the eight luminances around each fragment, one texel apart via texelWidth and texelHeight,
 * and combines them into two weighted differences. It writes the length of those differences as
 * grey.
 */
package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Sobel edge detection: white where the luminance changes fast, black on flat areas.
 */
public class SobelEdgeFilter extends ShaderFilter {
    /**
     * The centre sample is never read. h is the row at y +1 minus the row at y -1, and v is the
     * column at x +1 minus the column at x -1, each weighted 1, 2, 1. On a flat area both are 0,
     * giving black. A hard black-to-white vertical edge gives v = 4, which is far above 1. Alpha
     * is forced to 1.0, so the source alpha is dropped.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float texelWidth;\n" +
            "uniform highp float texelHeight;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "float lum(float x, float y)\n" +
            "{\n" +
            "    return dot(texture2D(inputImageTexture, textureCoordinate + vec2(x * texelWidth, y * texelHeight)).rgb, luminanceWeighting);\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    float topLeft = lum(-1.0, -1.0);\n" +
            "    float top = lum(0.0, -1.0);\n" +
            "    float topRight = lum(1.0, -1.0);\n" +
            "    float left = lum(-1.0, 0.0);\n" +
            "    float right = lum(1.0, 0.0);\n" +
            "    float bottomLeft = lum(-1.0, 1.0);\n" +
            "    float bottom = lum(0.0, 1.0);\n" +
            "    float bottomRight = lum(1.0, 1.0);\n" +
            "    float h = -topLeft - 2.0 * top - topRight + bottomLeft + 2.0 * bottom + bottomRight;\n" +
            "    float v = -bottomLeft - 2.0 * left - topLeft + bottomRight + 2.0 * right + topRight;\n" +
            "    float magnitude = length(vec2(h, v));\n" +
            "    gl_FragColor = vec4(vec3(magnitude), 1.0);\n" +
            "}";

    public SobelEdgeFilter() {
        super(FRAGMENT_SHADER);
    }
}
