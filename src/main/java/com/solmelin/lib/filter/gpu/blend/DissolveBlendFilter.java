package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Dissolve blend: an even mix of frame and blend image.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class DissolveBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("mix(b, o, 0.5)");

    public DissolveBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
