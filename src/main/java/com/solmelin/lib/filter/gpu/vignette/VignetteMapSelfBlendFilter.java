/*
 * Remaps each colour channel through the filter's bitmap and fades the result in by the vignette
 * weight, so the centre keeps its colours and the edges take the remapped ones.
 */
package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * A self blend through a 2-D map, the filter's bitmap (see MapSelfBlendFilter), applied toward
 * the edges: it takes over from start to 0.75 away from the centre.
 */
public class VignetteMapSelfBlendFilter extends ShaderBitmapFilter {
    /**
     * Each channel value c is looked up at (c, c) on the map's diagonal, taking that same channel;
     * the weight function comes after the textureCoordinate varying that it reads.
     */
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            VignetteShader.WEIGHT_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 blended = vec3(texture2D(inputImageTexture2, vec2(color.r, color.r)).r,\n" +
            "            texture2D(inputImageTexture2, vec2(color.g, color.g)).g,\n" +
            "            texture2D(inputImageTexture2, vec2(color.b, color.b)).b);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, blended, vignetteWeight()), color.a);\n" +
            "}";

    public VignetteMapSelfBlendFilter(PointF center, float start) {
        super(FRAGMENT_SHADER);
        // Only the region is set, since this shader declares no innerValue or outerValue uniforms.
        VignetteShader.setRegion(uniforms, center, start, VignetteShader.DEFAULT_END);
    }
}
