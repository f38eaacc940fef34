/*
 * Snaps each fragment's sample point to the centre of its block, with the block side given by the
 * pixelSize uniform.
 */
package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Pixelates: every block of pixelSize x pixelSize output pixels shows the colour at its
 * centre.
 */
public class PixelationFilter extends ShaderFilter {
    /**
     * The block size in texture coordinates is the texel size times pixelSize. For example, with a
     * texel width of 0.001 and a size of 10 the block is 0.01, so x = 0.237 gives floor(23.7) = 23
     * and is sampled at 0.235.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float texelWidth;\n" +
            "uniform highp float texelHeight;\n" +
            "uniform highp float pixelSize;\n" +
            "void main()\n" +
            "{\n" +
            "    highp vec2 block = vec2(texelWidth, texelHeight) * pixelSize;\n" +
            "    highp vec2 centre = (floor(textureCoordinate / block) + 0.5) * block;\n" +
            "    gl_FragColor = texture2D(inputImageTexture, centre);\n" +
            "}";

    public PixelationFilter() {
        super(FRAGMENT_SHADER);
        // This sets the default block side of 10.
        uniforms.setFloat("pixelSize", 10.0f);
    }
}
