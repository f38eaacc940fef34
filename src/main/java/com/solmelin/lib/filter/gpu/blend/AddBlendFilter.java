package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Add blend: frame plus blend image.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class AddBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("b + o");

    public AddBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
