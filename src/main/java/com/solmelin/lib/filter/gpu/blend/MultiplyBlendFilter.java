package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Multiply blend: darkens by the blend image; white leaves the frame as it is.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class MultiplyBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("b * o");

    public MultiplyBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
