/*
 * Quantises each colour channel with one fixed shader, using colorLevels as the number of steps.
 * Alpha is kept.
 */
package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Posterizes: each channel is rounded to one of colorLevels steps.
 */
public class PosterizeFilter extends ShaderFilter {
    /**
     * This rounds to the nearest multiple of 1 / colorLevels. With 10 levels, 0.34 becomes 0.3 and
     * 0.36 becomes 0.4.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float colorLevels;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(floor(color.rgb * colorLevels + vec3(0.5)) / colorLevels, color.a);\n" +
            "}";

    public PosterizeFilter() {
        super(FRAGMENT_SHADER);
        // Ten levels give 11 possible values per channel, from 0.0 to 1.0 in steps of 0.1.
        uniforms.setFloat("colorLevels", 10.0f);
    }
}
