package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Lighten blend: the lighter of frame and blend image, per channel.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class LightenBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("max(b, o)");

    public LightenBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
