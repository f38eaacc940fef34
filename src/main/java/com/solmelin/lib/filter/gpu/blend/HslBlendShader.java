/*
 * Supplies the shared GLSL helpers for the hue, saturation, colour and luminosity blends and
 * passes them to BlendShader as the functions placed before main(). Each blend's expression
 * composes setLum, setSat, lum and sat on b and o.
 */
package com.solmelin.lib.filter.gpu.blend;

/**
 * The shader of the four non-separable blends (hue, saturation, colour, luminosity): the
 * {@link BlendShader} with the luminosity and saturation functions their expressions call.
 */
final class HslBlendShader {

    /**
     * clipColor pulls a colour that left 0..1 back toward the grey of its own luminance, so the
     * luminance is kept. For setLum((1,0,0), 0.5): lum 0.3 plus 0.2 gives (1.2, 0.2, 0.2), which
     * scales to about (1.0, 0.286, 0.286), still lum 0.5. setSat returns black for a grey input,
     * where most equals least.
     */
    private static final String FUNCTIONS = "" +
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
            "}\n";

    private HslBlendShader() {
    }

    static String shader(String blended) {
        // The result's alpha stays the frame's base.a, through BlendShader's two-argument
        // overload.
        return BlendShader.shader(FUNCTIONS, blended);
    }
}
