package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Contrast that changes from the centre outward: the inner factor at the centre, the outer one
 * from 0.75 on, mixed from start.
 */
public class VignetteContrastFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = VignetteShader.VALUE_SHADER_HEAD +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float contrast = mix(innerValue, outerValue, vignetteWeight());\n" +
            "    gl_FragColor = vec4(clamp((color.rgb - vec3(0.5)) * contrast + vec3(0.5), 0.0, 1.0), color.a);\n" +
            "}";

    public VignetteContrastFilter(PointF center, float inner, float outer, float start) {
        super(FRAGMENT_SHADER);
        VignetteShader.setValues(uniforms, inner, outer, center, start, VignetteShader.DEFAULT_END);
    }
}
