/*
 * Turns each pixel's hue by an angle in degrees. The vignette weight mixes that angle from inner
 * at the centre to outer toward the edges, and the weight rises from 0.3 to DEFAULT_END.
 */
package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * A hue turn in degrees that changes from the centre outward: inner at the centre, outer from 0.75
 * on, mixed from 0.3.
 */
public class VignetteHueFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = VignetteShader.VALUE_SHADER_HEAD +
            "const mat3 toYiq = mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312);\n" +
            "const mat3 toRgb = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float angle = radians(mix(innerValue, outerValue, vignetteWeight()));\n" +
            "    vec3 yiq = toYiq * color.rgb;\n" +
            "    float c = cos(angle);\n" +
            "    float s = sin(angle);\n" +
            "    yiq = vec3(yiq.x, yiq.y * c - yiq.z * s, yiq.y * s + yiq.z * c);\n" +
            "    gl_FragColor = vec4(clamp(toRgb * yiq, 0.0, 1.0), color.a);\n" +
            "}";

    public VignetteHueFilter(PointF center, float inner, float outer) {
        super(FRAGMENT_SHADER);
        VignetteShader.setValues(uniforms, inner, outer, center, 0.3f, VignetteShader.DEFAULT_END);
    }
}
