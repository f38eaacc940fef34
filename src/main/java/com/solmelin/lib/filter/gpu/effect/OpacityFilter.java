package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Multiplies the alpha by the opacity (0.0 transparent, 1.0 unchanged), so that what is drawn
 * under it shows through.
 */
public class OpacityFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float opacity;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(color.rgb, color.a * opacity);\n" +
            "}";

    public OpacityFilter(float opacity) {
        super(FRAGMENT_SHADER);
        uniforms.setFloat("opacity", opacity);
    }
}
