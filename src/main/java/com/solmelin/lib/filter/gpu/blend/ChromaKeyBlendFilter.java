package com.solmelin.lib.filter.gpu.blend;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Chroma key blend: where the frame is close to the key colour (green unless set) the blend image
 * shows instead; threshold is the chroma distance that counts as the key and smoothing the soft
 * band around it.
 */
public class ChromaKeyBlendFilter extends ShaderBitmapFilter {
    public static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec3 keyColor;\n" +
            "uniform float threshold;\n" +
            "uniform float smoothing;\n" +
            "vec2 chroma(vec3 c)\n" +
            "{\n" +
            "    float y = dot(c, vec3(0.299, 0.587, 0.114));\n" +
            "    return vec2(0.7132 * (c.r - y), 0.5647 * (c.b - y));\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "    float distanceToKey = distance(chroma(base.rgb), chroma(keyColor));\n" +
            "    float keep = smoothstep(threshold, threshold + smoothing, distanceToKey);\n" +
            "    gl_FragColor = mix(overlay, base, keep);\n" +
            "}";

    public ChromaKeyBlendFilter() {
        super(FRAGMENT_SHADER);
        uniforms.setVec3("keyColor", 0.0f, 1.0f, 0.0f);
        uniforms.setFloat("threshold", 0.2f);
        uniforms.setFloat("smoothing", 0.1f);
    }
}
