package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Source-over blend: the blend image composited over the frame; the alphas combine.
 * The blend image is the filter's bitmap; its alpha weights the result over the frame.
 */
public class SourceOverBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = BlendShader.shader("", "o", "overlay.a + base.a * (1.0 - overlay.a)");

    public SourceOverBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
