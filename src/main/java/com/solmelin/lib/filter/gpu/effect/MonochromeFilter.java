package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Monochrome in one colour: the luminance is tinted with the given colour in overlay fashion
 * (dark tones toward black, light ones toward white) and mixed with the original by the
 * intensity. The colour is {r, g, b, a} of 0..1.
 */
public class MonochromeFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec3 filterColor;\n" +
            "uniform float intensity;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float luminance = dot(color.rgb, luminanceWeighting);\n" +
            "    vec3 toned = luminance < 0.5\n" +
            "            ? 2.0 * luminance * filterColor\n" +
            "            : vec3(1.0) - 2.0 * (1.0 - luminance) * (vec3(1.0) - filterColor);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, toned, intensity), color.a);\n" +
            "}";

    public MonochromeFilter(float[] color) {
        super(FRAGMENT_SHADER);
        uniforms.setVec3("filterColor", color[0], color[1], color[2]);
    }
}
