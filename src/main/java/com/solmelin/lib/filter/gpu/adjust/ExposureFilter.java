/*
 * Exposure filter: each pixel's RGB is multiplied by exp2(exposure) and alpha is kept. The
 * constructor sets the single uniform once.
 */
package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Scales the colour by 2 to the power of the exposure in stops: -1.0 halves, 0.0 keeps, 1.0
 * doubles.
 */
public class ExposureFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float exposure;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(color.rgb * exp2(exposure), color.a);\n" +
            "}";

    public ExposureFilter() {
        // The default of 0.3 stops gives exp2(0.3) ≈ 1.23, so the image is about 23% brighter.
        this(0.3f);
    }

    public ExposureFilter(float exposure) {
        super(FRAGMENT_SHADER);
        setExposure(exposure);
    }

    /**
     * The shader applies no clamp, so channels can pass 1.0; for example 0.8 at exposure 1.0
     * becomes 1.6.
     */
    private void setExposure(float exposure) {
        uniforms.setFloat("exposure", exposure);
    }
}
