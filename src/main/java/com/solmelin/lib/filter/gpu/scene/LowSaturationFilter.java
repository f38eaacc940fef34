package com.solmelin.lib.filter.gpu.scene;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;

/**
 * The low-saturation scene: colours muted to 55% and the contrast raised a little so that the
 * picture does not go flat.
 */
public class LowSaturationFilter extends ShaderFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 grey = vec3(dot(color.rgb, luminanceWeighting));\n" +
            "    vec3 muted = mix(grey, color.rgb, 0.55);\n" +
            "    gl_FragColor = vec4(clamp((muted - vec3(0.5)) * 1.08 + vec3(0.5), 0.0, 1.0), color.a);\n" +
            "}";

    public LowSaturationFilter() {
        super(FRAGMENT_SHADER);
    }
}
