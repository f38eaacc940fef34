package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Exclusion blend: like difference with less contrast.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class ExclusionBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("b + o - 2.0 * b * o");

    public ExclusionBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
