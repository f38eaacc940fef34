/*
 * Applies a fixed grade with no settings: contrast is raised around mid grey, then a tint is
 * weighted by luminance.
 */
package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * The cross-processed lomo tint: stronger contrast, shadows pushed toward blue and highlights
 * toward yellow-green.
 */
public class LomoTintFilter extends ShaderFilter {
    /**
     * A contrast of 1.15 around 0.5 sends 0.2 to 0.155 and 0.9 to 0.96. At luminance 0 the full
     * shadow tint adds 0.08 blue, and at luminance 1 the highlight tint takes 0.08 blue away. At
     * luminance 0.5 the two halves net to (0.015, 0.03, 0.0).
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = clamp((color.rgb - vec3(0.5)) * 1.15 + vec3(0.5), 0.0, 1.0);\n" +
            "    float luminance = dot(c, luminanceWeighting);\n" +
            "    c += vec3(-0.03, -0.01, 0.08) * (1.0 - luminance) + vec3(0.06, 0.07, -0.08) * luminance;\n" +
            "    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);\n" +
            "}";

    public LomoTintFilter() {
        super(FRAGMENT_SHADER);
    }
}
