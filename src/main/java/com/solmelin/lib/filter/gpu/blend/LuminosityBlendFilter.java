package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Luminosity blend: the luminosity of the blend image with hue and saturation of the frame.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class LuminosityBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = HslBlendShader.shader("setLum(b, lum(o))");

    public LuminosityBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
