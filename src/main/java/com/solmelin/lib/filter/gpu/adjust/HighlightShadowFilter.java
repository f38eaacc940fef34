package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Lifts the shadows and pulls down the highlights. shadows runs from 0.0 (unchanged) to 1.0
 * (dark areas brightened most); highlights from 1.0 (unchanged) down to 0.0 (bright areas darkened
 * most). The change is made on the luminance and the colour keeps its hue.
 */
public class HighlightShadowFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float shadows;\n" +
            "uniform float highlights;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float luminance = dot(color.rgb, luminanceWeighting);\n" +
            "    float dark = (1.0 - luminance) * (1.0 - luminance);\n" +
            "    float light = luminance * luminance;\n" +
            "    float adjusted = luminance + shadows * dark * 0.5 - (1.0 - highlights) * light * 0.5;\n" +
            "    vec3 result = luminance > 0.0001 ? color.rgb * (adjusted / luminance) : vec3(adjusted);\n" +
            "    gl_FragColor = vec4(clamp(result, 0.0, 1.0), color.a);\n" +
            "}";

    public HighlightShadowFilter(float shadows) {
        this(shadows, 1.0f);
    }

    public HighlightShadowFilter(float shadows, float highlights) {
        super(FRAGMENT_SHADER);
        uniforms.setFloat("shadows", shadows);
        uniforms.setFloat("highlights", highlights);
    }
}
