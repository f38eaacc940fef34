package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * A tone curve from a map image, the filter's bitmap, applied toward the edges: each channel is
 * read from the map's middle row at x = its value; the curve takes over from start to 0.75 away
 * from the centre. A map whose colour equals x leaves the frame as it is.
 */
public class ToneCurveMapVignetteFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            VignetteShader.WEIGHT_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 mapped = vec3(texture2D(inputImageTexture2, vec2(color.r, 0.5)).r,\n" +
            "            texture2D(inputImageTexture2, vec2(color.g, 0.5)).g,\n" +
            "            texture2D(inputImageTexture2, vec2(color.b, 0.5)).b);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, mapped, vignetteWeight()), color.a);\n" +
            "}";

    public ToneCurveMapVignetteFilter(PointF center, float start) {
        super(FRAGMENT_SHADER);
        VignetteShader.setRegion(uniforms, center, start, VignetteShader.DEFAULT_END);
    }
}
