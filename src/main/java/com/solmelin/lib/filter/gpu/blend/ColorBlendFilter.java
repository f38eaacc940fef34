package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Colour blend: hue and saturation of the blend image with the luminosity of the frame.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class ColorBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = HslBlendShader.shader("setLum(o, lum(b))");

    public ColorBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
