package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Inversion that grows from the centre outward: the inner amount (0.0 none, 1.0 inverted) at the
 * centre, the outer one from 0.75 on, mixed from start.
 */
public class VignetteColorInvertFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = VignetteShader.VALUE_SHADER_HEAD +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float amount = mix(innerValue, outerValue, vignetteWeight());\n" +
            "    gl_FragColor = vec4(mix(color.rgb, vec3(1.0) - color.rgb, amount), color.a);\n" +
            "}";

    public VignetteColorInvertFilter(PointF center, float inner, float outer, float start) {
        super(FRAGMENT_SHADER);
        VignetteShader.setValues(uniforms, inner, outer, center, start, VignetteShader.DEFAULT_END);
    }
}
