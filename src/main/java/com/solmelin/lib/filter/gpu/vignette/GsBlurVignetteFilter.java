package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.adjust.GaussianBlurFilter;
import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * A Gaussian blur that grows from the centre outward: the inner blur size (tap spacing in texture
 * coordinates, 0.0 sharp) at the centre, the outer one from 0.75 on, mixed from start.
 */
public class GsBlurVignetteFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            VignetteShader.WEIGHT_FUNCTION +
            "uniform float innerValue;\n" +
            "uniform float outerValue;\n" +
            "void main()\n" +
            "{\n" +
            "    float blurSize = mix(innerValue, outerValue, vignetteWeight());\n" +
            GaussianBlurFilter.BLUR_BODY +
            "}";

    public GsBlurVignetteFilter(PointF center, float inner, float outer, float start) {
        super(FRAGMENT_SHADER);
        uniforms.setFloat("innerValue", inner);
        uniforms.setFloat("outerValue", outer);
        VignetteShader.setRegion(uniforms, center, start, VignetteShader.DEFAULT_END);
    }
}
