/*
 * A glow effect done in one pass: each pixel averages a wide neighbourhood, keeps mostly its
 * bright part and screens it over the original colour.
 */
package com.solmelin.lib.filter.gpu.tone;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * A soft glow: the bright parts are blurred over their surroundings and screened onto the frame
 * with the given strength (0.0 none).
 */
public class SoftGlowFilter extends ShaderFilter {
    /**
     * 25 samples spaced three texels apart cover about six texels each way. Squaring favours light
     * areas: an average of 0.9 gives 0.81, but 0.5 gives only 0.25. The screen blend never makes a
     * pixel darker.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float texelWidth;\n" +
            "uniform highp float texelHeight;\n" +
            "uniform float glow;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 blurred = vec3(0.0);\n" +
            "    for (int y = -2; y <= 2; y++) {\n" +
            "        for (int x = -2; x <= 2; x++) {\n" +
            "            blurred += texture2D(inputImageTexture, textureCoordinate + vec2(float(x) * texelWidth, float(y) * texelHeight) * 3.0).rgb;\n" +
            "        }\n" +
            "    }\n" +
            "    blurred /= 25.0;\n" +
            "    vec3 light = blurred * blurred * glow;\n" +
            "    gl_FragColor = vec4(vec3(1.0) - (vec3(1.0) - color.rgb) * (vec3(1.0) - light), color.a);\n" +
            "}";

    public SoftGlowFilter(float glow) {
        super(FRAGMENT_SHADER);
        // Stored by name and sent before each draw, so it may be set before the program exists.
        uniforms.setFloat("glow", glow);
    }
}
