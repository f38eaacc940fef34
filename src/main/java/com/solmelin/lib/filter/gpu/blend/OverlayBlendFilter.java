package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Overlay blend: multiply where the frame is dark, screen where it is light.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class OverlayBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("mix(2.0 * b * o, vec3(1.0) - 2.0 * (vec3(1.0) - b) * (vec3(1.0) - o), step(0.5, b))");

    public OverlayBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
