package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Difference blend: the absolute difference of frame and blend image.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class DifferenceBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("abs(b - o)");

    public DifferenceBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
