package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Exposure in stops that changes from the centre outward: inner at the centre, outer from end on,
 * mixed between start and end.
 */
public class ExposureVignetteFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = VignetteShader.VALUE_SHADER_HEAD +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float exposure = mix(innerValue, outerValue, vignetteWeight());\n" +
            "    gl_FragColor = vec4(clamp(color.rgb * exp2(exposure), 0.0, 1.0), color.a);\n" +
            "}";

    public ExposureVignetteFilter(PointF center, float inner, float outer, float start, float end) {
        super(FRAGMENT_SHADER);
        VignetteShader.setValues(uniforms, inner, outer, center, start, end);
    }
}
