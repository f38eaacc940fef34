package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Divide blend: frame divided by the blend image.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class DivideBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("b / max(o, vec3(0.004))");

    public DivideBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
