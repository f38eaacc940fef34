package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Spreads the channels away from mid grey by the contrast factor: 0.0 gives flat grey, 1.0 leaves
 * the image as it is, above 1.0 strengthens the contrast.
 */
public class ContrastFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float contrast;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4((color.rgb - vec3(0.5)) * contrast + vec3(0.5), color.a);\n" +
            "}";

    public ContrastFilter() {
        this(1.2f);
    }

    public ContrastFilter(float contrast) {
        super(FRAGMENT_SHADER);
        setContrast(contrast);
    }

    private void setContrast(float contrast) {
        uniforms.setFloat("contrast", contrast);
    }
}
