package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Convolves with a 3x3 kernel given row by row; the default kernel leaves the image as it is.
 */
public class ConvolutionFilter3x3 extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float texelWidth;\n" +
            "uniform highp float texelHeight;\n" +
            "uniform mediump mat3 convolutionMatrix;\n" +
            "vec3 at(float x, float y)\n" +
            "{\n" +
            "    return texture2D(inputImageTexture, textureCoordinate + vec2(x * texelWidth, y * texelHeight)).rgb;\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 sum = at(-1.0, -1.0) * convolutionMatrix[0][0] + at(0.0, -1.0) * convolutionMatrix[0][1] + at(1.0, -1.0) * convolutionMatrix[0][2]\n" +
            "            + at(-1.0, 0.0) * convolutionMatrix[1][0] + color.rgb * convolutionMatrix[1][1] + at(1.0, 0.0) * convolutionMatrix[1][2]\n" +
            "            + at(-1.0, 1.0) * convolutionMatrix[2][0] + at(0.0, 1.0) * convolutionMatrix[2][1] + at(1.0, 1.0) * convolutionMatrix[2][2];\n" +
            "    gl_FragColor = vec4(sum, color.a);\n" +
            "}";

    public ConvolutionFilter3x3() {
        super(FRAGMENT_SHADER);
        setConvolutionKernel(new float[] {
                0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f
        });
    }

    /**
     * Nine weights, top row first. The shader reads matrix[row][column], so the rows go in as the
     * matrix's columns.
     */
    public void setConvolutionKernel(float[] kernel) {
        uniforms.setMatrix3("convolutionMatrix", kernel);
    }
}
