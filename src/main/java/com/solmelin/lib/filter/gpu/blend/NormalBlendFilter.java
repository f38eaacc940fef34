package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Normal blend: the blend image laid over the frame.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class NormalBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("o");

    public NormalBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
