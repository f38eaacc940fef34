/*
 * Grades through the parent's lookup table, passing its own shader to the protected constructor.
 * It then adds a midtone lift and a pink tint, and finally mixes with the source by intensity.
 */
package com.solmelin.lib.filter.gpu.effect;

/**
 * A beauty variant of the lookup: after the table, skin-bright midtones are lifted softly and the
 * colour is warmed a little toward pink.
 */
public class AbaoLookupFilter extends LookupFilter {
    /**
     * At luminance 0.5 the lift is 0.12 * 0.5 * 0.5 * 4 = 0.12, and the tint adds 0.0096 to red
     * and 0.0048 to blue. At luminance 0 or 1 both are zero. The clamp comes before the intensity
     * mix, so an intensity of 0 returns the source untouched.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform float intensity;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            LOOKUP_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 graded = lookup(color.rgb);\n" +
            "    float luminance = dot(graded, luminanceWeighting);\n" +
            "    float lift = 0.12 * luminance * (1.0 - luminance) * 4.0;\n" +
            "    graded = clamp(graded + vec3(lift) + vec3(0.02, 0.0, 0.01) * lift * 4.0, 0.0, 1.0);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, graded, intensity), color.a);\n" +
            "}";

    public AbaoLookupFilter() {
        super(FRAGMENT_SHADER);
    }
}
