/*
 * Per-channel gain: each of red, green and blue is multiplied by its own factor, and alpha is
 * untouched.
 */
package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Scales the red, green and blue channels by their own factors; 1.0 keeps a channel.
 */
public class RgbFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec3 channelScale;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(color.rgb * channelScale, color.a);\n" +
            "}";

    public RgbFilter(float red, float green, float blue) {
        super(FRAGMENT_SHADER);
        // The factors are not clamped here or in the shader. (1.0, 0.9, 1.2) turns 0.9 blue into
        // 1.08, and 0 zeroes a channel.
        uniforms.setVec3("channelScale", red, green, blue);
    }
}
