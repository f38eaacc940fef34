package com.solmelin.lib.filter.gpu.blend;

/**
 * The shader of the four non-separable blends (hue, saturation, colour, luminosity): the frame
 * and the blend image are mixed by the expression each blend gives for {@code blended}, from the
 * frame's colour {@code b} and the blend image's colour {@code o}.
 */
final class HslBlendShader {

    private HslBlendShader() {
    }

    static String shader(String blended) {
        return "" +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "varying highp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "float lum(vec3 c)\n" +
                "{\n" +
                "    return dot(c, vec3(0.3, 0.59, 0.11));\n" +
                "}\n" +
                "vec3 clipColor(vec3 c)\n" +
                "{\n" +
                "    float l = lum(c);\n" +
                "    float n = min(min(c.r, c.g), c.b);\n" +
                "    float x = max(max(c.r, c.g), c.b);\n" +
                "    if (n < 0.0) {\n" +
                "        c = vec3(l) + (c - vec3(l)) * l / (l - n);\n" +
                "    }\n" +
                "    if (x > 1.0) {\n" +
                "        c = vec3(l) + (c - vec3(l)) * (1.0 - l) / (x - l);\n" +
                "    }\n" +
                "    return c;\n" +
                "}\n" +
                "vec3 setLum(vec3 c, float l)\n" +
                "{\n" +
                "    return clipColor(c + vec3(l - lum(c)));\n" +
                "}\n" +
                "float sat(vec3 c)\n" +
                "{\n" +
                "    return max(max(c.r, c.g), c.b) - min(min(c.r, c.g), c.b);\n" +
                "}\n" +
                "vec3 setSat(vec3 c, float s)\n" +
                "{\n" +
                "    float most = max(max(c.r, c.g), c.b);\n" +
                "    float least = min(min(c.r, c.g), c.b);\n" +
                "    return most > least ? (c - vec3(least)) * s / (most - least) : vec3(0.0);\n" +
                "}\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
                "    vec3 b = base.rgb;\n" +
                "    vec3 o = overlay.rgb;\n" +
                "    vec3 blended = " + blended + ";\n" +
                "    gl_FragColor = vec4(mix(b, clamp(blended, 0.0, 1.0), overlay.a), base.a);\n" +
                "}";
    }
}
