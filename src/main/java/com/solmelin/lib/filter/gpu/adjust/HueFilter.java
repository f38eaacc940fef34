package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Turns the hue by the given angle in degrees, rotating the chroma plane of YIQ; brightness
 * stays.
 */
public class HueFilter extends ShaderFilter {
    /**
     * GLSL's mat3 constructor fills columns, so toYiq's first row is 0.299, 0.587, 0.114, the luma
     * weights. The rotation never touches yiq.x.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float hueAdjust;\n" +
            "const mat3 toYiq = mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312);\n" +
            "const mat3 toRgb = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 yiq = toYiq * color.rgb;\n" +
            "    float c = cos(hueAdjust);\n" +
            "    float s = sin(hueAdjust);\n" +
            "    yiq = vec3(yiq.x, yiq.y * c - yiq.z * s, yiq.y * s + yiq.z * c);\n" +
            "    gl_FragColor = vec4(toRgb * yiq, color.a);\n" +
            "}";

    public HueFilter() {
        // 0 degrees gives cos 1 and sin 0, an identity rotation, apart from the rounding in the
        // two matrices.
        this(0.0f);
    }

    public HueFilter(float degrees) {
        super(FRAGMENT_SHADER);
        setHue(degrees);
    }

    private void setHue(float degrees) {
        // Java's % keeps the sign, so 450 becomes 90 (π/2 radians) and -90 stays -90. The shader's
        // cos and sin need radians.
        uniforms.setFloat("hueAdjust", (float) Math.toRadians(degrees % 360.0f));
    }
}
