package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Raises the saturation of dull colours more than of vivid ones: the boost is vibrance times how
 * far the colour is from full saturation. Negative values mute the dull colours first.
 */
public class VibranceFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float vibrance;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float most = max(color.r, max(color.g, color.b));\n" +
            "    float least = min(color.r, min(color.g, color.b));\n" +
            "    float boost = vibrance * (1.0 - (most - least));\n" +
            "    vec3 grey = vec3(dot(color.rgb, luminanceWeighting));\n" +
            "    gl_FragColor = vec4(clamp(mix(grey, color.rgb, 1.0 + boost), 0.0, 1.0), color.a);\n" +
            "}";

    public VibranceFilter(float vibrance) {
        super(FRAGMENT_SHADER);
        uniforms.setFloat("vibrance", vibrance);
    }
}
