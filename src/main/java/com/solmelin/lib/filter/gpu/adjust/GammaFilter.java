package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Raises each channel to the power of gamma: below 1.0 lightens the midtones, above 1.0 darkens
 * them; black and white stay.
 */
public class GammaFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float gamma;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(pow(color.rgb, vec3(gamma)), color.a);\n" +
            "}";

    public GammaFilter() {
        this(1.2f);
    }

    private GammaFilter(float gamma) {
        super(FRAGMENT_SHADER);
        setGamma(gamma);
    }

    private void setGamma(float gamma) {
        uniforms.setFloat("gamma", gamma);
    }
}
