package com.solmelin.lib.filter.gpu.blend;

/**
 * The shader of the blends: the frame and the blend image are mixed by the expression each blend
 * gives for {@code blended}, from the frame's colour {@code b} and the blend image's colour
 * {@code o}; the blend image's alpha weights the result over the frame.
 */
final class BlendShader {

    private BlendShader() {
    }

    static String shader(String blended) {
        return shader("", blended);
    }

    /** {@code functions} is GLSL the expression calls, put before main(). */
    static String shader(String functions, String blended) {
        return shader(functions, blended, "base.a");
    }

    /** {@code alpha} is the result's alpha, from {@code base} and {@code overlay}. */
    static String shader(String functions, String blended, String alpha) {
        return "" +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "varying highp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                functions +
                "void main()\n" +
                "{\n" +
                "    vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
                "    vec3 b = base.rgb;\n" +
                "    vec3 o = overlay.rgb;\n" +
                "    vec3 blended = " + blended + ";\n" +
                "    gl_FragColor = vec4(mix(b, clamp(blended, 0.0, 1.0), overlay.a), " + alpha + ");\n" +
                "}";
    }
}
