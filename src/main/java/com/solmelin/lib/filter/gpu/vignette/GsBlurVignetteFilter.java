package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.adjust.GaussianBlurFilter;
import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * A Gaussian blur that grows from the centre outward: the inner blur size (tap spacing in texture
 * coordinates, 0.0 sharp) at the centre, the outer one from 0.75 on, mixed from start.
 */
public class GsBlurVignetteFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = VignetteShader.VALUE_SHADER_HEAD +
            "void main()\n" +
            "{\n" +
            "    float blurSize = mix(innerValue, outerValue, vignetteWeight());\n" +
            GaussianBlurFilter.BLUR_BODY +
            "}";

    public GsBlurVignetteFilter(PointF center, float inner, float outer, float start) {
        super(FRAGMENT_SHADER);
        VignetteShader.setValues(uniforms, inner, outer, center, start, VignetteShader.DEFAULT_END);
    }
}
