/*
 * Sharpen filter: the four neighbours one texel away are averaged, and the pixel's difference from
 * that average is added back, scaled. The result is clamped to 0..1.
 */
package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Unsharp masking over the four direct neighbours: the difference between a pixel and their
 * mean is added back times the sharpness (0.0 none, negative values soften).
 */
public class SharpenFilter extends ShaderFilter {
    /**
     * The neighbour offsets come from the texelWidth and texelHeight uniforms. The factor 2.0
     * means sharpness 0.5 doubles the local difference. For a pixel of 0.6 with a neighbour mean
     * of 0.5: 0.6 + 0.1 * 0.5 * 2 = 0.7.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float texelWidth;\n" +
            "uniform highp float texelHeight;\n" +
            "uniform float sharpness;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 around = (texture2D(inputImageTexture, textureCoordinate + vec2(-texelWidth, 0.0)).rgb\n" +
            "            + texture2D(inputImageTexture, textureCoordinate + vec2(texelWidth, 0.0)).rgb\n" +
            "            + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, -texelHeight)).rgb\n" +
            "            + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texelHeight)).rgb) * 0.25;\n" +
            "    gl_FragColor = vec4(clamp(color.rgb + (color.rgb - around) * sharpness * 2.0, 0.0, 1.0), color.a);\n" +
            "}";

    public SharpenFilter() {
        // At -0.5 the pixel becomes exactly its neighbour mean (0.6 - 0.1 = 0.5), the strongest
        // softening.
        this(0.5f);
    }

    public SharpenFilter(float sharpness) {
        super(FRAGMENT_SHADER);
        setSharpness(sharpness);
    }

    private void setSharpness(float sharpness) {
        uniforms.setFloat("sharpness", sharpness);
    }
}
