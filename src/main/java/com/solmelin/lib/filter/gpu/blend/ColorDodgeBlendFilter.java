package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Colour dodge blend: brightens the frame to reflect the blend image, lowering contrast.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class ColorDodgeBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("b / max(vec3(1.0) - o, vec3(0.004))");

    public ColorDodgeBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
