package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Gamma that changes from the centre outward: the inner gamma at the centre, the outer one from
 * 0.75 on, mixed from start.
 */
public class VignetteGammaFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = VignetteShader.VALUE_SHADER_HEAD +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float gamma = mix(innerValue, outerValue, vignetteWeight());\n" +
            "    gl_FragColor = vec4(pow(color.rgb, vec3(gamma)), color.a);\n" +
            "}";

    public VignetteGammaFilter(PointF center, float inner, float outer, float start) {
        super(FRAGMENT_SHADER);
        VignetteShader.setValues(uniforms, inner, outer, center, start, VignetteShader.DEFAULT_END);
    }
}
