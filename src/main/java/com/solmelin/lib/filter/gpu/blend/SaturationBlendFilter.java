package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Saturation blend: the saturation of the blend image with the hue and luminosity of the frame.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class SaturationBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = HslBlendShader.shader("setLum(setSat(b, sat(o)), lum(b))");

    public SaturationBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
