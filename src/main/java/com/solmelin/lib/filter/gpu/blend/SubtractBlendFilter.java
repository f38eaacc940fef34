package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Subtract blend: frame minus blend image.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class SubtractBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("b - o");

    public SubtractBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
