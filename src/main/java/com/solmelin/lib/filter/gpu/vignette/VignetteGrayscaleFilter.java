package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Saturation that changes from the centre outward: the inner saturation at the centre, the outer
 * one (0.0 grey) from 0.75 on, mixed from start.
 */
public class VignetteGrayscaleFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = VignetteShader.VALUE_SHADER_HEAD +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float saturation = mix(innerValue, outerValue, vignetteWeight());\n" +
            "    vec3 grey = vec3(dot(color.rgb, luminanceWeighting));\n" +
            "    gl_FragColor = vec4(clamp(mix(grey, color.rgb, saturation), 0.0, 1.0), color.a);\n" +
            "}";

    public VignetteGrayscaleFilter(PointF center, float inner, float outer, float start) {
        super(FRAGMENT_SHADER);
        VignetteShader.setValues(uniforms, inner, outer, center, start, VignetteShader.DEFAULT_END);
    }
}
