package com.solmelin.lib.filter.gpu.effect;

import android.graphics.Color;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * Lays a colour (ARGB, its alpha ignored) over the frame: the result is the frame mixed toward
 * the colour by the intensity, 0.3 unless set.
 */
public class ColorOverlayFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec3 overlayColor;\n" +
            "uniform float intensity;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, overlayColor, intensity), color.a);\n" +
            "}";

    public ColorOverlayFilter(int color) {
        super(FRAGMENT_SHADER);
        uniforms.setVec3("overlayColor", Color.red(color) / 255.0f, Color.green(color) / 255.0f,
                Color.blue(color) / 255.0f);
        setIntensity(0.3f);
    }
}
