/*
 * Soft diffuse light: a 3x3 box blur of the frame is shifted by brightness and used as the
 * soft-light blend layer over the frame. The lit result is then mixed back with the original by
 * strength, and alpha is kept.
 */
package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * A soft diffuse light: the image is blended in soft-light mode with a blurred copy of itself
 * (taps blurSize apart in texture coordinates) shifted by brightness, and the result is mixed with
 * the original by strength.
 */
public class SoftLightFilter extends ShaderFilter {
    /**
     * The taps sit at x * blurSize * 2, so the default 0.002 spaces them 0.004 apart. blend is
     * clamped to 0..1. step picks the lower soft-light formula below 0.5 and the sqrt formula from
     * 0.5 up. A blend of 0.5 is neutral: base 0.25 gives sqrt(0.25) * 0 + 2 * 0.25 * 0.5 = 0.25.
     * No final clamp is applied.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp float blurSize;\n" +
            "uniform float brightness;\n" +
            "uniform float strength;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 blurred = vec3(0.0);\n" +
            "    for (int y = -1; y <= 1; y++) {\n" +
            "        for (int x = -1; x <= 1; x++) {\n" +
            "            blurred += texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * blurSize * 2.0).rgb;\n" +
            "        }\n" +
            "    }\n" +
            "    vec3 blend = clamp(blurred / 9.0 + vec3(brightness), 0.0, 1.0);\n" +
            "    vec3 base = color.rgb;\n" +
            "    vec3 light = mix(2.0 * base * blend + base * base * (1.0 - 2.0 * blend),\n" +
            "            sqrt(base) * (2.0 * blend - 1.0) + 2.0 * base * (1.0 - blend),\n" +
            "            step(0.5, blend));\n" +
            "    gl_FragColor = vec4(mix(base, light, strength), color.a);\n" +
            "}";

    public SoftLightFilter() {
        // By default there is no brightness shift, and 60% of the lit result is mixed over the
        // original.
        this(0.002f, 0.0f, 0.6f);
    }

    public SoftLightFilter(float blurSize, float brightness, float strength) {
        super(FRAGMENT_SHADER);
        // All three uniforms are set only here, once per filter.
        uniforms.setFloat("blurSize", blurSize);
        uniforms.setFloat("brightness", brightness);
        uniforms.setFloat("strength", strength);
    }
}
