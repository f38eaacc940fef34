package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Darken blend: the darker of frame and blend image, per channel.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class DarkenBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("min(b, o)");

    public DarkenBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
