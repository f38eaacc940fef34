package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Screen blend: lightens by the blend image; black leaves the frame as it is.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class ScreenBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("vec3(1.0) - (vec3(1.0) - b) * (vec3(1.0) - o)");

    public ScreenBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
