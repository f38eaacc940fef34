package com.solmelin.lib.filter.gpu.tone;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Colour balance: shifts of red, green and blue (-1..1) for the shadows, the midtones and the
 * highlights, each weighted by how far a pixel's luminance lies in that range. With preserve
 * luminosity (the default) the brightness of each pixel is kept.
 */
public class SplitToneFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "uniform vec3 shadowsShift;\n" +
            "uniform vec3 midtonesShift;\n" +
            "uniform vec3 highlightsShift;\n" +
            "uniform float preserveLuminosity;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float l = dot(color.rgb, luminanceWeighting);\n" +
            "    float shadowWeight = clamp((l - 0.333) / -0.25 + 0.5, 0.0, 1.0) * 0.7;\n" +
            "    float midWeight = clamp((l - 0.333) / 0.25 + 0.5, 0.0, 1.0)\n" +
            "            * clamp((l + 0.333 - 1.0) / -0.25 + 0.5, 0.0, 1.0) * 0.7;\n" +
            "    float highWeight = clamp((l + 0.333 - 1.0) / 0.25 + 0.5, 0.0, 1.0) * 0.7;\n" +
            "    vec3 c = color.rgb + shadowsShift * shadowWeight + midtonesShift * midWeight + highlightsShift * highWeight;\n" +
            "    c += vec3(l - dot(c, luminanceWeighting)) * preserveLuminosity;\n" +
            "    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);\n" +
            "}";

    public SplitToneFilter() {
        this(new float[] {0.0f, 0.0f, 0.0f}, new float[] {0.0f, 0.0f, 0.0f}, new float[] {0.0f, 0.0f, 0.0f});
    }

    /** The arrays are copied, so a caller may change them afterwards for another filter. */
    public SplitToneFilter(float[] shadows, float[] midtones, float[] highlights) {
        super(FRAGMENT_SHADER);
        uniforms.setVec3("shadowsShift", shadows[0], shadows[1], shadows[2]);
        setMidtones(midtones);
        setHighlights(highlights);
        setPreserveLuminosity(true);
    }

    /** The same filter; the last argument only picks this overload. */
    public SplitToneFilter(float[] shadows, float[] midtones, float[] highlights, byte unused) {
        this(shadows, midtones, highlights);
    }

    public void setMidtones(float[] midtones) {
        uniforms.setVec3("midtonesShift", midtones[0], midtones[1], midtones[2]);
    }

    public void setHighlights(float[] highlights) {
        uniforms.setVec3("highlightsShift", highlights[0], highlights[1], highlights[2]);
    }

    public void setPreserveLuminosity(boolean preserveLuminosity) {
        uniforms.setFloat("preserveLuminosity", preserveLuminosity ? 1.0f : 0.0f);
    }
}
