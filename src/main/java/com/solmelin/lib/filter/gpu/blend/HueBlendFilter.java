package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Hue blend: the hue of the blend image with the saturation and luminosity of the frame.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class HueBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = HslBlendShader.shader("setLum(setSat(o, sat(b)), lum(b))");

    public HueBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
