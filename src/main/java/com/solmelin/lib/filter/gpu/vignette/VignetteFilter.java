package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * The classic vignette: the edges fade to the given colour {r, g, b} around the centre, from 0.3
 * to 0.75 away from it.
 */
public class VignetteFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            VignetteShader.WEIGHT_FUNCTION +
            "uniform vec3 vignetteColor;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, vignetteColor, vignetteWeight()), color.a);\n" +
            "}";

    public VignetteFilter(float[] color, PointF center) {
        super(FRAGMENT_SHADER);
        uniforms.setVec3("vignetteColor", color[0], color[1], color[2]);
        VignetteShader.setRegion(uniforms, center, 0.3f, VignetteShader.DEFAULT_END);
    }
}
