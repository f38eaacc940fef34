/*
 * Applies one fixed fragment shader that needs no uniforms beyond the input texture.
 */
package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Inverts the colour channels; alpha stays.
 */
public class InvertFilter extends ShaderFilter {
    /**
     * For example, a channel of 0.2 becomes 0.8, and alpha passes through, so transparent areas
     * stay transparent.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(vec3(1.0) - color.rgb, color.a);\n" +
            "}";

    public InvertFilter() {
        super(FRAGMENT_SHADER);
    }
}
