package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Sepia toning: the colour is passed through the classic sepia matrix and mixed with the original
 * by the intensity (1.0 full sepia).
 */
public class SepiaFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float intensity;\n" +
            "const mat3 sepia = mat3(0.393, 0.349, 0.272, 0.769, 0.686, 0.534, 0.189, 0.168, 0.131);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, clamp(sepia * color.rgb, 0.0, 1.0), intensity), color.a);\n" +
            "}";

    public SepiaFilter() {
        super(FRAGMENT_SHADER);
    }
}
