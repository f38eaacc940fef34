package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Corrects the white balance for a light of the given colour temperature in kelvin (5000 is
 * neutral; a higher value warms the image, a lower one cools it) and a tint (-100 green .. 100
 * magenta). Brightness is kept.
 */
public class WhiteBalanceFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float warmth;\n" +
            "uniform float tint;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 shifted = color.rgb + vec3(warmth, warmth * 0.2, -warmth) + vec3(tint * 0.5, -tint, tint * 0.5);\n" +
            "    float before = dot(color.rgb, luminanceWeighting);\n" +
            "    float after = dot(shifted, luminanceWeighting);\n" +
            "    gl_FragColor = vec4(clamp(shifted + vec3(before - after), 0.0, 1.0), color.a);\n" +
            "}";

    public WhiteBalanceFilter() {
        this(5000.0f, 0.0f);
    }

    public WhiteBalanceFilter(float temperature) {
        this(temperature, 0.0f);
    }

    public WhiteBalanceFilter(float temperature, float tint) {
        super(FRAGMENT_SHADER);
        setTemperature(temperature);
        setTint(tint);
    }

    /** 5000 K is neutral; 2500 K shifts by -0.1 toward blue and 10000 K by +0.1 toward yellow. */
    private void setTemperature(float temperature) {
        float warmth = temperature < 5000.0f
                ? (temperature - 5000.0f) / 25000.0f
                : (temperature - 5000.0f) / 50000.0f;
        uniforms.setFloat("warmth", warmth);
    }

    private void setTint(float tint) {
        uniforms.setFloat("tint", tint / 1000.0f);
    }
}
