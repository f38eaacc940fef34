package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Linear burn blend: frame plus blend image minus white.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class LinearBurnBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("b + o - vec3(1.0)");

    public LinearBurnBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
