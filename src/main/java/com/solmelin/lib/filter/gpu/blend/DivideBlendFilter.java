package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Divide blend: frame divided by the blend image.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class DivideBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "    vec3 b = base.rgb;\n" +
            "    vec3 o = overlay.rgb;\n" +
            "    vec3 blended = b / max(o, vec3(0.004));\n" +
            "    gl_FragColor = vec4(mix(b, clamp(blended, 0.0, 1.0), overlay.a), base.a);\n" +
            "}";

    public DivideBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
