package com.solmelin.lib.filter.gpu.father;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import org.cynefen.mediautils.opengl.ShaderUtils;

/**
 * One GL program drawn over a full quad: the input texture comes in on unit 0 as
 * inputImageTexture, at the vertex attributes position and inputTextureCoordinate. The plain
 * constructor draws the input unchanged.
 * <p>
 * Subclasses look up their uniforms in onInitialized(), when the program is linked, and set them
 * through the set* methods, which run on the GL thread before the next draw.
 */
public class GPUImageFilter {

    public static final String NO_FILTER_VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";

    public static final String NO_FILTER_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            " \n" +
            "uniform sampler2D inputImageTexture;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    /**
     * Texture id that leaves whatever texture is bound to unit 0 in use.
     */
    public static final int NO_TEXTURE = -1;

    private final LinkedList<Runnable> runOnDraw = new LinkedList<Runnable>();
    private final String vertexShader;
    private final String fragmentShader;

    protected int program;
    protected int positionHandle;
    protected int texCoordHandle;
    protected int textureUniform;
    protected boolean initialized;

    protected int outputWidth;
    protected int outputHeight;

    /**
     * Set on the program's uniform named intensity, if its shader declares one; 1.0 by default.
     */
    protected float intensity = 1.0f;
    private int intensityUniform = -1;

    public GPUImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Links the program and looks up the standard handles, then calls onInitialized(). Runs on
     * the GL thread.
     */
    public void init() {
        program = ShaderUtils.createProgram(vertexShader, fragmentShader);
        positionHandle = GLES20.glGetAttribLocation(program, "position");
        texCoordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        textureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture");
        intensityUniform = GLES20.glGetUniformLocation(program, "intensity");
        initialized = true;
        onInitialized();
        if (intensityUniform != -1) {
            setFloat(intensityUniform, intensity);
        }
    }

    protected void onInitialized() {
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        if (initialized && intensityUniform != -1) {
            setFloat(intensityUniform, intensity);
        }
    }

    /**
     * Deletes the program; init() must run again before the next draw.
     */
    public void destroy() {
        initialized = false;
        GLES20.glDeleteProgram(program);
        program = 0;
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(program);
        runPendingOnDrawTasks();
        if (!initialized) {
            return;
        }

        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        if (textureId != NO_TEXTURE) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(textureUniform, 0);
        }
        onDrawArraysPre();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Runs after the quad and the input texture are bound, just before the draw: the place to bind
     * further textures and attributes.
     */
    protected void onDrawArraysPre() {
    }

    protected void runPendingOnDrawTasks() {
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
    }

    protected void runOnDraw(final Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    protected void setInteger(final int location, final int intValue) {
        runOnDraw(new UniformTask(location, UniformTask.INT, new float[0], intValue));
    }

    protected void setFloat(final int location, final float floatValue) {
        runOnDraw(new UniformTask(location, UniformTask.FLOAT, new float[]{floatValue}, 0));
    }

    protected void setFloatVec2(final int location, final float[] arrayValue) {
        runOnDraw(new UniformTask(location, UniformTask.VEC2, arrayValue, 0));
    }

    protected void setFloatVec3(final int location, final float[] arrayValue) {
        runOnDraw(new UniformTask(location, UniformTask.VEC3, arrayValue, 0));
    }

    protected void setFloatVec4(final int location, final float[] arrayValue) {
        runOnDraw(new UniformTask(location, UniformTask.VEC4, arrayValue, 0));
    }

    protected void setFloatArray(final int location, final float[] arrayValue) {
        runOnDraw(new UniformTask(location, UniformTask.ARRAY, arrayValue, 0));
    }

    protected void setPoint(final int location, final PointF point) {
        runOnDraw(new UniformTask(location, UniformTask.VEC2, new float[]{point.x, point.y}, 0));
    }

    protected void setUniformMatrix3f(final int location, final float[] matrix) {
        runOnDraw(new UniformTask(location, UniformTask.MAT3, matrix, 0));
    }

    protected void setUniformMatrix4f(final int location, final float[] matrix) {
        runOnDraw(new UniformTask(location, UniformTask.MAT4, matrix, 0));
    }
}
