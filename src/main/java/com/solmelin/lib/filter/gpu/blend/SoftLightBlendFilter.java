package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Soft light blend: the blend image gently darkens or lightens the frame; mid grey leaves it as it is.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class SoftLightBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("(vec3(1.0) - 2.0 * o) * b * b + 2.0 * o * b");

    public SoftLightBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
