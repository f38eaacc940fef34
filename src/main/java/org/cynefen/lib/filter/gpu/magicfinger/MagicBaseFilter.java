/*
 * A GPU filter that first draws the input texture as a four-vertex triangle strip, then lets a
 * subclass draw particles over it with additive blending. When the output size changes, it builds
 * a projection matrix from the width-to-height ratio and a model matrix pushed 5 units back along
 * z. It multiplies them into mvpMatrix, which subclasses can read together with the stored size.
 * Each draw passes the value last given to setElapsedIndex to updateParticles.
 */
package org.cynefen.lib.filter.gpu.magicfinger;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.solmelin.lib.filter.gpu.father.BitmapFilter;

import java.nio.FloatBuffer;

import org.cynefen.lib.filter.gpu.gl.util.matrix.AspectRatioHelper;

public abstract class MagicBaseFilter extends BitmapFilter {


    private final Context appContext;


    public MagicBaseFilter(Context appContext) {
        // The vertex shader transforms positions by transformMatrix and passes texture coordinates
        // through; the fragment shader outputs the sampled inputImageTexture colour unchanged.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "uniform mat4 transformMatrix;\n" +
                "\n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "" +
                "varying highp vec2 textureCoordinate;\n" +
                " \n" +
                "uniform sampler2D inputImageTexture;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "}");
        this.appContext = appContext;
    }

    protected int width, height;
    /**
     * 投影矩阵
     */
    private final float[] projectionMatrix = new float[16];

    /**
     * 模型矩阵
     */
    private final float[] modelMatrix = new float[16];

    /**
     * 投影矩阵 x 模型矩阵
     */
    protected final float[] mvpMatrix = new float[16];



    @Override
    public final void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // 初始化变换矩阵
        AspectRatioHelper.setProjection(projectionMatrix, 1.0f * width / height);

        // Resetting to identity first keeps repeated size changes from stacking translations.
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, 0.0f, 0.0f, -5.0f);

        // The product is projection times model, so the z translation is applied to a vertex
        // before the projection.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelMatrix, 0);
        this.width = width;
        this.height = height;

    }


    protected int textureId = -1;

    /**
     * Stays -1 until setElapsedIndex is called and is passed to updateParticles as a float.
     */
    protected int elapsedIndex = -1;

    protected int startIndex = 0;

    protected boolean enabled = true;

    protected long startTime = -1;

    public final void setElapsedIndex(int index) {
        this.elapsedIndex = index;
    }


    @Override
    public final void onDraw(int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer) {

        GLES20.glUseProgram(this.program);
        runPendingOnDrawTasks();
        // GL errors are only logged with the class name, so drawing continues after an error.
        int errorCode = GLES20.glGetError();
        if (errorCode != 0) {
            Log.e("GLES", "1 glGetError: 0x" + Integer.toHexString(errorCode) + " " + getClass().getName());
        }
        if (initialized) {
            // The texture bound here is the parameter, not the textureId field; passing -1 skips
            // binding, so texture unit 0 keeps whatever it already holds.
            if (textureId != -1) {

                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                GLES20.glUniform1i(textureUniform, 0);
            }
            errorCode = GLES20.glGetError();
            if (errorCode != 0) {
                Log.e("GLES", "2 glGetError: 0x" + Integer.toHexString(errorCode) + " " + getClass().getName());
            }
            cubeBuffer.position(0);
            // Both buffers are read from position 0 as two floats per vertex, so each needs at
            // least 8 floats for the 4 vertices drawn.
            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
            GLES20.glEnableVertexAttribArray(positionHandle);
            textureBuffer.position(0);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
            GLES20.glEnableVertexAttribArray(texCoordHandle);

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);

            // 粒子以叠加方式混合到画面上
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);

            updateParticles(elapsedIndex);

            // Blending is turned off again, so draws after this filter are not additive.
            GLES20.glDisable(GLES20.GL_BLEND);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        }
    }


    protected abstract void updateParticles(float elapsedIndex);

    /**
     * The method is empty and final, so subclasses cannot add work to this step.
     */
    @Override
    protected final void onInitialized()
    {

    }

}
