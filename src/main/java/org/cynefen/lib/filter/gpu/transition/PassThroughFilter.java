/*
 * Cross-fades by mixing each pixel of the frame with the bitmap's pixel in linear proportion to
 * progress. It feeds its own progress uniform, not the inherited transPercent one, so
 * setTransition's zoom and background uniforms have no effect on this shader.
 */
package org.cynefen.lib.filter.gpu.transition;

import android.opengl.GLES20;

/**
 * Passes from the frame to the filter's bitmap: progress 0.0 shows the frame, 1.0 the bitmap, and
 * the values between cross-fade.
 */
public class PassThroughFilter extends GlShaderFilter {
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform float progress;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 frame = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec4 next = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "    gl_FragColor = mix(frame, next, progress);\n" +
            "}";

    /**
     * The location stays -1 until the shader is set up, which is why onInitialized has to push the
     * stored value.
     */
    private int progressUniform = -1;
    /**
     * Kept so that a value set before initialisation is still applied once the program exists.
     */
    private float progress;

    public PassThroughFilter() {
        super(FRAGMENT_SHADER);
    }

    @Override
    protected void onInitialized() {
        super.onInitialized();
        progressUniform = GLES20.glGetUniformLocation(program, "progress");
        // Applies any progress that was set before the GL program was built.
        setFloat(progressUniform, progress);
    }

    @Override
    public void setProgress(float progress) {
        // For example, 0.25 gives 75% frame and 25% bitmap in every channel, alpha included.
        this.progress = progress;
        if (initialized) {
            setFloat(progressUniform, progress);
        }
    }
}
