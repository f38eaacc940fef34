package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Darkens the edges of the frame around its middle: the darkening starts 0.3 from the middle and
 * is full at the given end (0.75 by default; beyond the corners, about 0.71, it never is).
 */
public class VignetteEdgeFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            VignetteShader.WEIGHT_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(color.rgb * (1.0 - vignetteWeight()), color.a);\n" +
            "}";

    public VignetteEdgeFilter() {
        this(VignetteShader.DEFAULT_END);
    }

    /** The same as the plain constructor; the argument only picks this overload. */
    public VignetteEdgeFilter(byte unused) {
        this();
    }

    public VignetteEdgeFilter(float end) {
        super(FRAGMENT_SHADER);
        VignetteShader.setRegion(uniforms, new PointF(0.5f, 0.5f), 0.3f, end);
    }
}
