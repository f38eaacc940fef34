package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Blurs with a 5x5 Gaussian (binomial 1 4 6 4 1) kernel whose taps lie blurSize apart, in
 * texture coordinates (1/512 is one texel of a 512-wide frame). Chained copies blur further.
 */
public class GaussianBlurFilter extends ShaderFilter {
    /** The part of main that blurs: the weighted taps, blurSize apart, summed into gl_FragColor. */
    public static final String BLUR_BODY = "" +
            "    vec4 sum = vec4(0.0);\n" +
            "    float weights[5];\n" +
            "    weights[0] = 1.0;\n" +
            "    weights[1] = 4.0;\n" +
            "    weights[2] = 6.0;\n" +
            "    weights[3] = 4.0;\n" +
            "    weights[4] = 1.0;\n" +
            "    for (int y = 0; y < 5; y++) {\n" +
            "        for (int x = 0; x < 5; x++) {\n" +
            "            highp vec2 offset = vec2(float(x - 2), float(y - 2)) * blurSize;\n" +
            "            sum += texture2D(inputImageTexture, textureCoordinate + offset) * weights[x] * weights[y];\n" +
            "        }\n" +
            "    }\n" +
            "    gl_FragColor = sum / 256.0;\n";

    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float blurSize;\n" +
            "void main()\n" +
            "{\n" +
            BLUR_BODY +
            "}";

    public GaussianBlurFilter() {
        this(0.001953125f);
    }

    public GaussianBlurFilter(float blurSize) {
        super(FRAGMENT_SHADER);
        setBlurSize(blurSize);
    }

    private void setBlurSize(float blurSize) {
        uniforms.setFloat("blurSize", blurSize);
    }
}
