package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderUniforms;

/**
 * What the vignette filters share: a weight that is 0.0 within vignetteStart of the centre, 1.0
 * from vignetteEnd on and eases between, distances in texture coordinates. Each filter mixes its
 * inner and outer setting by this weight.
 */
final class VignetteShader {
    /** 0.75, where the weight reaches 1.0 when a filter is given no end. */
    static final float DEFAULT_END = 0.75f;

    static final String WEIGHT_FUNCTION = "" +
            "uniform highp vec2 vignetteCenter;\n" +
            "uniform highp float vignetteStart;\n" +
            "uniform highp float vignetteEnd;\n" +
            "float vignetteWeight()\n" +
            "{\n" +
            "    return smoothstep(vignetteStart, vignetteEnd, distance(textureCoordinate, vignetteCenter));\n" +
            "}\n";

    /** The centre is copied: a caller may move its PointF for the next filter. */
    static void setRegion(ShaderUniforms uniforms, PointF center, float start, float end) {
        uniforms.setVec2("vignetteCenter", center.x, center.y);
        uniforms.setFloat("vignetteStart", start);
        uniforms.setFloat("vignetteEnd", end);
    }
}
