/*
 * Sharpens or softens each pixel by pushing its colour away from the average of its four direct
 * neighbours. The amount is mixed between the inner and outer values by the vignette weight around
 * the centre. texelWidth and texelHeight come from ShaderFilter's output-size uniforms, so each
 * neighbour lies one output pixel away.
 */
package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Sharpness that changes from the centre outward: the inner sharpness at the centre, the outer
 * one from 0.75 on, mixed from start; a negative sharpness softens.
 */
public class SharpnessVignetteFilter extends ShaderFilter {
    /**
     * Worked example: colour 0.6 and a neighbour average of 0.5 with sharpness 1.0 give 0.6 + 0.1
     * * 2 = 0.8. The same pixel with sharpness -0.5 gives 0.6 - 0.1 = 0.5, pulled toward its
     * neighbours, which softens.
     */
    public static final String FRAGMENT_SHADER = VignetteShader.VALUE_SHADER_HEAD +
            "uniform highp float texelWidth;\n" +
            "uniform highp float texelHeight;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 around = (texture2D(inputImageTexture, textureCoordinate + vec2(-texelWidth, 0.0)).rgb\n" +
            "            + texture2D(inputImageTexture, textureCoordinate + vec2(texelWidth, 0.0)).rgb\n" +
            "            + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, -texelHeight)).rgb\n" +
            "            + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texelHeight)).rgb) * 0.25;\n" +
            "    float sharpness = mix(innerValue, outerValue, vignetteWeight());\n" +
            "    gl_FragColor = vec4(clamp(color.rgb + (color.rgb - around) * sharpness * 2.0, 0.0, 1.0), color.a);\n" +
            "}";

    public SharpnessVignetteFilter(PointF center, float inner, float outer, float start) {
        super(FRAGMENT_SHADER);
        VignetteShader.setValues(uniforms, inner, outer, center, start, VignetteShader.DEFAULT_END);
    }
}
