/*
 * Runs a fixed, three-step per-pixel grade with no uniforms of its own, then writes the result
 * back with the frame's alpha unchanged.
 */
package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * A soft pastel portrait look: shadows lifted, contrast and saturation eased and a light pink
 * warmth laid over the midtones.
 */
public class AbaoFilter extends ShaderFilter {
    /**
     * Black becomes 0.06 and white stays 1.0. Keeping 85% of each colour against its luminance
     * eases the saturation. The tint weight is 1 at luminance 0.5 and falls to 0 at luminance 0 or
     * 1, so the extremes are not tinted.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = vec3(0.06) + color.rgb * 0.94;\n" +
            "    float luminance = dot(c, luminanceWeighting);\n" +
            "    c = mix(vec3(luminance), c, 0.85);\n" +
            "    c += vec3(0.05, 0.01, 0.03) * (1.0 - abs(luminance - 0.5) * 2.0);\n" +
            "    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);\n" +
            "}";

    public AbaoFilter() {
        super(FRAGMENT_SHADER);
    }
}
