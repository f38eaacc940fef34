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

    /**
     * The head of a one-input shader whose main() mixes innerValue and outerValue by the weight;
     * luminanceWeighting is there for the shaders that take the luminance.
     */
    static final String VALUE_SHADER_HEAD = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            WEIGHT_FUNCTION +
            "uniform float innerValue;\n" +
            "uniform float outerValue;\n";

    /** The inner and outer values of a filter that mixes them by the weight, and its region. */
    static void setValues(ShaderUniforms uniforms, float inner, float outer, PointF center, float start, float end) {
        uniforms.setFloat("innerValue", inner);
        uniforms.setFloat("outerValue", outer);
        setRegion(uniforms, center, start, end);
    }

    /** The centre is copied: a caller may move its PointF for the next filter. */
    static void setRegion(ShaderUniforms uniforms, PointF center, float start, float end) {
        uniforms.setVec2("vignetteCenter", center.x, center.y);
        uniforms.setFloat("vignetteStart", start);
        uniforms.setFloat("vignetteEnd", end);
    }
}
