/*
 * The shader adds the same offset to red, green and blue and copies alpha unchanged. It does not
 * clamp the sum, so a result below 0 or above 1 is left to the output's own clamping.
 */
package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Adds a brightness offset to every channel: -1.0 gives black, 0.0 leaves the image as it is,
 * 1.0 gives white.
 */
public class BrightnessFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float brightness;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(color.rgb + vec3(brightness), color.a);\n" +
            "}";

    public BrightnessFilter() {
        // The default offset lightens slightly: a channel at 0.5 becomes 0.6.
        this(0.1f);
    }

    public BrightnessFilter(float brightness) {
        super(FRAGMENT_SHADER);
        setBrightness(brightness);
    }

    /**
     * Private, so the offset is fixed at construction; the key must match the shader's uniform
     * name "brightness".
     */
    private void setBrightness(float brightness) {
        uniforms.setFloat("brightness", brightness);
    }
}
