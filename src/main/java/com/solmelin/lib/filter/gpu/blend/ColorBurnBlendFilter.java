package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Colour burn blend: darkens the frame to reflect the blend image, raising contrast.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class ColorBurnBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("vec3(1.0) - (vec3(1.0) - b) / max(o, vec3(0.004))");

    public ColorBurnBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
