/*
 * Adds a second input image to a filter. setBitmap stores a bitmap and queues its upload, which
 * runs on the GL thread at the start of the next onDraw. uploadBitmap creates the texture, and
 * onDrawArraysPre binds it and the second coordinate set before each draw. onInitialized queues
 * the upload again after the program is linked, and destroy deletes the texture along with the
 * program.
 */
package com.solmelin.lib.filter.gpu.father;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.solmelin.lib.filter.gpu.util.Rotation;
import com.solmelin.lib.filter.gpu.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.cynefen.mediautils.opengl.ShaderUtils;

/**
 * A filter with a second input: its bitmap, uploaded once the program exists and bound on texture
 * unit 3 as inputImageTexture2, read at the attribute inputTextureCoordinate2 when the vertex
 * shader has one. The bitmap stays the caller's to recycle.
 */
public class BitmapFilter extends GPUImageFilter {

    /**
     * Passes both coordinate sets through unchanged, so a fragment shader can sample the first
     * input at textureCoordinate and the bitmap at textureCoordinate2.
     */
    public static final String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "}";

    /**
     * Stays -1 until onInitialized looks it up, and stays -1 if the vertex shader declares no such
     * attribute; onDrawArraysPre then skips it.
     */
    protected int texCoord2Handle = -1;
    protected int texture2Uniform = -1;
    protected int texture2Id = NO_TEXTURE;
    /**
     * Built once from the unrotated, unflipped coordinates, so the bitmap is always sampled
     * upright, whatever coordinates the first input uses.
     */
    private final FloatBuffer texture2CoordsBuffer;
    private Bitmap bitmap;
    /**
     * The Bitmap object last uploaded; it is compared by identity so that setting the same object
     * again does not upload it twice.
     */
    private Bitmap uploadedBitmap;

    public BitmapFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        float[] coords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, false);
        texture2CoordsBuffer = ByteBuffer.allocateDirect(coords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        texture2CoordsBuffer.put(coords).position(0);
    }

    @Override
    protected void onInitialized() {
        super.onInitialized();
        texCoord2Handle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate2");
        texture2Uniform = GLES20.glGetUniformLocation(program, "inputImageTexture2");
        // A bitmap set before init, or kept across destroy and init, is uploaded for the new
        // program here. A task already queued for the same bitmap becomes a no-op through the
        // uploadedBitmap check.
        if (bitmap != null && !bitmap.isRecycled()) {
            setBitmap(bitmap);
        }
    }

    /**
     * A recycled bitmap is ignored. The upload happens on the GL thread before the next draw.
     */
    public void setBitmap(final Bitmap bitmap) {
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.bitmap = bitmap;
        // Null forgets the bitmap but deletes nothing: the texture already uploaded stays on unit
        // 3 until destroy or another upload.
        if (bitmap == null) {
            return;
        }
        runOnDraw(new SecondTextureTask(this, bitmap));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (texture2Id != NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{texture2Id}, 0);
            texture2Id = NO_TEXTURE;
        }
        uploadedBitmap = null;
    }

    @Override
    protected void onDrawArraysPre() {
        if (texCoord2Handle != -1) {
            GLES20.glEnableVertexAttribArray(texCoord2Handle);
            texture2CoordsBuffer.position(0);
            GLES20.glVertexAttribPointer(texCoord2Handle, 2, GLES20.GL_FLOAT, false, 0, texture2CoordsBuffer);
        }
        // Unit 3 keeps the bitmap off unit 0, which holds the input. Switching back to unit 0
        // means the base draw's final unbind clears unit 0, not unit 3.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2Id);
        GLES20.glUniform1i(texture2Uniform, 3);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    /**
     * Uploads the bitmap into a new second texture, unless it is the one already there.
     */
    final void uploadBitmap(Bitmap bitmap) {
        // Identity check: a different Bitmap object with the same pixels is uploaded again.
        if (bitmap.isRecycled() || (texture2Id != NO_TEXTURE && bitmap == uploadedBitmap)) {
            return;
        }
        if (texture2Id != NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{texture2Id}, 0);
        }
        // Unit 3 is active during the load, so any binding it makes leaves the input on unit 0
        // alone.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        texture2Id = ShaderUtils.loadTexture(bitmap, NO_TEXTURE);
        uploadedBitmap = bitmap;
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }
}
