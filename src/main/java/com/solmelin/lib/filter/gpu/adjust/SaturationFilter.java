/*
 * Saturation filter: each pixel's luminance grey is found, then the colour is pushed away from or
 * toward it by the factor.
 */
package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Moves the colour away from or toward its grey: 0.0 gives greyscale, 1.0 leaves the image as it
 * is, above 1.0 makes it more vivid.
 */
public class SaturationFilter extends ShaderFilter {
    /**
     * mix(grey, rgb, s) equals grey + (rgb - grey) * s. For (0.8, 0.4, 0.2) the grey is about
     * 0.471, and at s = 1.5 red becomes about 0.965. The result is not clamped, so large factors
     * can pass 1.0.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float saturation;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 grey = vec3(dot(color.rgb, luminanceWeighting));\n" +
            "    gl_FragColor = vec4(mix(grey, color.rgb, saturation), color.a);\n" +
            "}";

    public SaturationFilter() {
        // The default of 1.5 makes colours half again as far from their grey.
        this(1.5f);
    }

    public SaturationFilter(float saturation) {
        super(FRAGMENT_SHADER);
        setSaturation(saturation);
    }

    private void setSaturation(float saturation) {
        uniforms.setFloat("saturation", saturation);
    }
}
