/*
 * Renders a picture through a GPUImageFilter. Setters called from any thread put GL work (filter
 * swaps, bitmap uploads, texture deletes) on a queue, and the queue is run in order at the start
 * of each draw on the GL thread. In video mode each new SurfaceTexture frame is first copied
 * through an external-texture program into an offscreen RGBA buffer at the source size, and that
 * ordinary 2D texture is fed to the filter. In bitmap mode the uploaded bitmap texture is fed to
 * it instead. updateVertices turns rotation, flips, scale type and the two sizes into the filter's
 * quad and texture coordinates, under a lock the draw also takes.
 */
package org.cynefen.lib.filter.gpu.video;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.scale.ScaleType;
import com.solmelin.lib.filter.gpu.util.Rotation;
import com.solmelin.lib.filter.gpu.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.cynefen.mediautils.opengl.ShaderUtils;

/**
 * Draws a picture through a filter: a bitmap (bitmap mode), or the frames a video decoder draws
 * into its SurfaceTexture, scaled, turned and mirrored onto the output over the background colour.
 * <p>
 * As a GLSurfaceView.Renderer it draws on the view's GL thread (or for an ImageComposer). Without
 * a view, renderFrames() draws one frame with the GL context current on the calling thread and then
 * tells the host, which puts the frame on its surface.
 */
public class GPUVideoRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Applies the SurfaceTexture's transform matrix to the texture coordinates, as SurfaceTexture
     * requires for its frames to be sampled the right way up and cropped.
     */
    private static final String VIDEO_VERTEX_SHADER = "" +
            "uniform mat4 textureTransform;\n" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n" +
            "}";

    /**
     * A SurfaceTexture can only be read through samplerExternalOES, while the filters sample
     * ordinary 2D textures, so the frame goes through this copy pass first.
     */
    private static final String VIDEO_FRAGMENT_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    private static final int NO_TEXTURE = GPUImageFilter.NO_TEXTURE;

    /**
     * Told only by renderFrames, after each frame it draws.
     */
    final FrameListener host;
    /**
     * Told of the SurfaceTexture once it exists and of each frame that arrives on it.
     */
    FrameListener frameListener;
    /**
     * The view this renderer draws for, if any; set by GPUVideoView.
     */
    GLSurfaceView surfaceView;

    private GPUImageFilter filter;
    /**
     * GL work queued from any thread and run first-in first-out on the GL thread, by onDrawFrame
     * or release.
     */
    private final LinkedList<Runnable> runOnDraw = new LinkedList<Runnable>();
    /**
     * Whether the filter has been set up; renderFrames sets it up once on this flag, and release
     * clears it.
     */
    private boolean surfaceReady = false;

    /**
     * Source size, where 0 means unknown: drawVideoFrame then uses the output size and
     * updateVertices skips scaling.
     */
    private int imageWidth;
    private int imageHeight;
    private int outputWidth;
    private int outputHeight;

    /**
     * Quad and texture coordinates for the filter pass; only updateVertices rewrites them, under
     * cubeBuffer's lock.
     */
    private final FloatBuffer cubeBuffer;
    private final FloatBuffer textureBuffer;
    /**
     * A fixed full quad for the offscreen video copy; scaling happens later, in the filter pass.
     */
    private final FloatBuffer videoCubeBuffer;
    private final FloatBuffer videoTextureBuffer;

    private Rotation rotation = Rotation.NORMAL;
    private boolean flipHorizontal = false;
    private boolean flipVertical = false;
    private ScaleType scaleType = ScaleType.CENTER_CROP;

    private float backgroundRed = 0.0f;
    private float backgroundGreen = 0.0f;
    private float backgroundBlue = 0.0f;
    private float backgroundAlpha = 1.0f;

    /**
     * Volatile because these are set from other threads and read on the GL thread.
     */
    private volatile boolean bitmapMode = false;
    private volatile boolean enabled = true;

    /**
     * NO_TEXTURE while there is no bitmap; the stored size decides whether the next upload can
     * keep this texture.
     */
    private int imageTexture = NO_TEXTURE;
    private int imageTextureWidth;
    private int imageTextureHeight;

    private SurfaceTexture surfaceTexture;
    private int videoTexture = NO_TEXTURE;
    /**
     * Set by onFrameAvailable, which may run off the GL thread; videoFrameTaken says whether the
     * offscreen buffer holds any frame yet.
     */
    private volatile boolean frameAvailable = false;
    private boolean videoFrameTaken = false;
    private final float[] videoTransform = new float[16];
    private int videoProgram;
    private int videoPositionHandle;
    private int videoTexCoordHandle;
    private int videoTextureUniform;
    private int videoTransformUniform;
    /**
     * Null until the first video draw, and again after release.
     */
    private int[] videoFrameBuffer;
    private int[] videoFrameTexture;
    private int videoBufferWidth;
    private int videoBufferHeight;

    /**
     * imageWidth and imageHeight give the source's size (a bitmap sets its own), outputWidth and
     * outputHeight the size drawn to without a view. The host may be null.
     */
    public GPUVideoRenderer(FrameListener host, GPUImageFilter filter, int imageWidth,
                            int imageHeight, int outputWidth, int outputHeight) {
        this.host = host;
        this.filter = filter;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;

        cubeBuffer = allocate(TextureRotationUtil.CUBE.length);
        textureBuffer = allocate(TextureRotationUtil.TEXTURE_NO_ROTATION.length);
        videoCubeBuffer = allocate(TextureRotationUtil.CUBE.length);
        videoCubeBuffer.put(TextureRotationUtil.CUBE).position(0);
        videoTextureBuffer = allocate(TextureRotationUtil.TEXTURE_NO_ROTATION.length);
        videoTextureBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
        // Identity until the first frame supplies its own matrix.
        android.opengl.Matrix.setIdentityM(videoTransform, 0);
        // Fills the filter's buffers so that they are valid before the first draw.
        updateVertices();
    }

    private static FloatBuffer allocate(int floats) {
        // glVertexAttribPointer needs a direct buffer in native byte order; each float takes 4
        // bytes.
        return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        if (filter != null) {
            // The filter's GL objects are made here, with the context current.
            filter.init();
        }
        surfaceReady = true;
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // The surface's size replaces the size given to the constructor.
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        if (filter != null) {
            filter.onOutputSizeChanged(width, height);
        }
        // The fit depends on the output's aspect, so it is worked out again.
        updateVertices();
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        // Queued swaps and uploads take effect in this same frame.
        runAll();
        GLES20.glClearColor(backgroundRed, backgroundGreen, backgroundBlue, backgroundAlpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        int texture = imageTexture;
        // Before the first video frame this gives NO_TEXTURE, so only the background colour shows.
        if (!bitmapMode) {
            texture = drawVideoFrame();
        }
        if (texture != NO_TEXTURE && filter != null) {
            // Restored because the video copy pass set the viewport to the source size.
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            // Stops updateVertices on another thread from rewriting the buffers halfway through a
            // draw.
            synchronized (cubeBuffer) {
                filter.onDraw(texture, cubeBuffer, textureBuffer);
            }
        }
    }

    /**
     * Draws one frame now, with the GL context current on this thread, setting up the filter at
     * the output size first if it is the first, then tells the host.
     */
    public void renderFrames() {
        // Without a view nothing calls the Renderer callbacks, so the first call makes them itself
        // at the constructor's output size.
        if (!surfaceReady) {
            onSurfaceCreated(null, null);
            onSurfaceChanged(null, outputWidth, outputHeight);
        }
        onDrawFrame(null);
        if (host != null) {
            host.onVideoTick();
        }
    }

    /**
     * Takes the newest video frame into the video buffer (unless disabled) and returns the
     * buffer's texture, or no texture before the first frame; makes the SurfaceTexture on first
     * use.
     */
    private int drawVideoFrame() {
        if (surfaceTexture == null) {
            createVideoTexture();
        }
        // With imageWidth 0 and an output 1080 wide, the buffer is 1080 wide.
        int width = imageWidth > 0 ? imageWidth : outputWidth;
        int height = imageHeight > 0 ? imageHeight : outputHeight;
        // A new size makes a new buffer, which holds no frame, so nothing is drawn until the next
        // frame arrives.
        if (videoFrameBuffer == null || videoBufferWidth != width || videoBufferHeight != height) {
            createVideoBuffer(width, height);
        }
        // While disabled, frameAvailable stays set, so the newest frame is taken once enabled
        // again.
        if (enabled && frameAvailable) {
            // Cleared before updateTexImage, so a frame arriving during the copy sets it again and
            // is taken on the next draw.
            frameAvailable = false;
            videoFrameTaken = true;
            // updateTexImage latches the newest decoded image into the external texture; it needs
            // this thread's GL context.
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(videoTransform);

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, videoFrameBuffer[0]);
            GLES20.glViewport(0, 0, width, height);
            GLES20.glUseProgram(videoProgram);
            videoCubeBuffer.position(0);
            GLES20.glVertexAttribPointer(videoPositionHandle, 2, GLES20.GL_FLOAT, false, 0, videoCubeBuffer);
            GLES20.glEnableVertexAttribArray(videoPositionHandle);
            videoTextureBuffer.position(0);
            GLES20.glVertexAttribPointer(videoTexCoordHandle, 2, GLES20.GL_FLOAT, false, 0, videoTextureBuffer);
            GLES20.glEnableVertexAttribArray(videoTexCoordHandle);
            GLES20.glUniformMatrix4fv(videoTransformUniform, 1, false, videoTransform, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTexture);
            GLES20.glUniform1i(videoTextureUniform, 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(videoPositionHandle);
            GLES20.glDisableVertexAttribArray(videoTexCoordHandle);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
        // The buffer keeps the last frame taken, so a draw with no new frame shows it again.
        return videoFrameTaken ? videoFrameTexture[0] : NO_TEXTURE;
    }

    private void createVideoTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        videoTexture = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTexture);
        // External textures allow only nearest or linear filtering and clamp-to-edge wrapping.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);

        videoProgram = ShaderUtils.createProgram(VIDEO_VERTEX_SHADER, VIDEO_FRAGMENT_SHADER);
        videoPositionHandle = GLES20.glGetAttribLocation(videoProgram, "position");
        videoTexCoordHandle = GLES20.glGetAttribLocation(videoProgram, "inputTextureCoordinate");
        videoTextureUniform = GLES20.glGetUniformLocation(videoProgram, "inputImageTexture");
        videoTransformUniform = GLES20.glGetUniformLocation(videoProgram, "textureTransform");

        // Decoders draw into this SurfaceTexture; the listener must already be set here to be told
        // of it.
        surfaceTexture = new SurfaceTexture(videoTexture);
        surfaceTexture.setOnFrameAvailableListener(this);
        if (frameListener != null) {
            frameListener.onTextureReady(surfaceTexture);
        }
    }

    private void createVideoBuffer(int width, int height) {
        deleteVideoBuffer();
        videoFrameBuffer = new int[1];
        videoFrameTexture = new int[1];
        GLES20.glGenFramebuffers(1, videoFrameBuffer, 0);
        GLES20.glGenTextures(1, videoFrameTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, videoFrameTexture[0]);
        // Null data reserves storage without filling it, which is why videoFrameTaken is cleared
        // below.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, videoFrameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, videoFrameTexture[0], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        videoBufferWidth = width;
        videoBufferHeight = height;
        videoFrameTaken = false;
    }

    private void deleteVideoBuffer() {
        if (videoFrameBuffer != null) {
            // Frees the texture and the framebuffer together, and does nothing when none exists.
            GLES20.glDeleteTextures(1, videoFrameTexture, 0);
            GLES20.glDeleteFramebuffers(1, videoFrameBuffer, 0);
            videoFrameBuffer = null;
            videoFrameTexture = null;
        }
    }

    /**
     * A decoder drew a frame into the SurfaceTexture: a view draws it, and the frame listener
     * hears of it.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // Only raises the flag; the frame is latched later on the GL thread by drawVideoFrame.
        frameAvailable = true;
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
        if (frameListener != null) {
            frameListener.onFrameReady();
        }
    }

    /**
     * Set it before the first video draw, or onTextureReady is never heard.
     */
    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    /**
     * The old filter is destroyed and the new one set up at the output size before the next draw.
     */
    public void setFilter(final GPUImageFilter filter) {
        runOnDraw(new FilterSwapTask(this, filter));
    }

    final void swapFilter(GPUImageFilter newFilter) {
        GPUImageFilter oldFilter = filter;
        filter = newFilter;
        if (oldFilter != null) {
            // The old filter is destroyed before the new one is set up; a null filter leaves only
            // the background drawn.
            oldFilter.destroy();
        }
        if (filter != null) {
            filter.init();
            // Uses the latest output size, so a filter swapped in after a resize still matches the
            // surface.
            filter.onOutputSizeChanged(outputWidth, outputHeight);
        }
    }

    /**
     * A null or recycled bitmap is ignored. The bitmap is uploaded before the next draw and its
     * size becomes the source size.
     */
    public void setImageBitmap(final Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        runOnDraw(new ImageUploadTask(this, bitmap));
    }

    final void uploadImage(Bitmap bitmap) {
        // The bitmap may have been recycled between setImageBitmap and this draw.
        if (bitmap.isRecycled()) {
            return;
        }
        // A texture of a different size is deleted, so loadTexture gets NO_TEXTURE; a same-size
        // texture's id is passed back in.
        if (imageTexture != NO_TEXTURE
                && (imageTextureWidth != bitmap.getWidth() || imageTextureHeight != bitmap.getHeight())) {
            deleteImageTexture();
        }
        imageTexture = ShaderUtils.loadTexture(bitmap, imageTexture);
        imageTextureWidth = bitmap.getWidth();
        imageTextureHeight = bitmap.getHeight();
        // From now on the bitmap's size is the source size used for fitting.
        imageWidth = imageTextureWidth;
        imageHeight = imageTextureHeight;
        updateVertices();
    }

    /**
     * Drops the bitmap's texture before the next draw.
     */
    public void deleteImages() {
        runOnDraw(new DeleteImageTask(this));
    }

    final void deleteImageTexture() {
        if (imageTexture != NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{imageTexture}, 0);
            imageTexture = NO_TEXTURE;
        }
    }

    /**
     * Frees the filter, the textures and the SurfaceTexture. Runs on the GL thread.
     */
    public void release() {
        // Tasks still queued run first, so a filter they swap in is the one destroyed here.
        runAll();
        if (filter != null) {
            filter.destroy();
        }
        deleteImageTexture();
        deleteVideoBuffer();
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
            // The external texture and the copy program exist only once the SurfaceTexture does,
            // so they are freed together with it.
            GLES20.glDeleteTextures(1, new int[]{videoTexture}, 0);
            GLES20.glDeleteProgram(videoProgram);
            videoTexture = NO_TEXTURE;
        }
        // The next renderFrames sets the filter up again.
        surfaceReady = false;
    }

    /**
     * In bitmap mode the last bitmap is drawn, otherwise the video texture.
     */
    public void setBitmapMode(boolean bitmapMode) {
        this.bitmapMode = bitmapMode;
    }

    /**
     * When disabled, new video frames are not taken: the frame drawn last stays.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The source stopped: a video frame it left pending is not drawn.
     */
    public void stop() {
        // A frame arriving after this raises the flag again.
        frameAvailable = false;
    }

    /**
     * The source ended: the current frame is drawn again on the view.
     */
    public void complete() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    /**
     * The source failed: its bitmap is dropped and the view shows the background.
     */
    public void reset() {
        // The deletion is queued, and the draw requested next runs it before clearing to the
        // background.
        deleteImages();
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    /**
     * Applied by glClearColor at the start of every draw.
     */
    public void setBackgroundColor(float red, float green, float blue, float alpha) {
        backgroundRed = red;
        backgroundGreen = green;
        backgroundBlue = blue;
        backgroundAlpha = alpha;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        // The coordinates are rebuilt at once on the calling thread; the cubeBuffer lock keeps
        // this apart from a draw.
        updateVertices();
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
        updateVertices();
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        updateVertices();
    }

    public void setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
        updateVertices();
    }

    public void setRotationAndFlip(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        updateVertices();
    }

    /**
     * The source's size, for the scaling; a bitmap sets its own.
     */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        updateVertices();
    }

    /**
     * Fits the source to the output by the scale type: CENTER_INSIDE shrinks the quad to keep the
     * source's aspect, CENTER_CROP keeps the quad and crops the texture coordinates. A quarter
     * turn swaps the output's sides against the source's, and the quad's.
     */
    public void updateVertices() {
        float[] cube = TextureRotationUtil.CUBE;
        float[] textureCoords = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        if (imageWidth > 0 && imageHeight > 0 && outputWidth > 0 && outputHeight > 0) {
            float outWidth = outputWidth;
            float outHeight = outputHeight;
            // Worked in the source's frame: a quarter turn makes the output's width the source's
            // height.
            if (rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270) {
                outWidth = outputHeight;
                outHeight = outputWidth;
            }
            // Example: output 1080x1920 and source 1920x1080 give ratioMax = 1.778, ratioWidth =
            // 3413/1080 = 3.160 and ratioHeight = 1.0.
            float ratioMax = Math.max(outWidth / imageWidth, outHeight / imageHeight);
            float ratioWidth = Math.round(imageWidth * ratioMax) / outWidth;
            float ratioHeight = Math.round(imageHeight * ratioMax) / outHeight;
            if (scaleType == ScaleType.CENTER_CROP) {
                // From the example, distHorizontal = (1 - 0.316) / 2 = 0.342, so x runs from 0.342
                // to 0.658, the middle 31.6% of the source.
                float distHorizontal = (1 - 1 / ratioWidth) / 2;
                float distVertical = (1 - 1 / ratioHeight) / 2;
                // The clone keeps the array returned by getRotation from being altered.
                textureCoords = textureCoords.clone();
                for (int i = 0; i < textureCoords.length; i += 2) {
                    textureCoords[i] = addDistance(textureCoords[i], distHorizontal);
                    textureCoords[i + 1] = addDistance(textureCoords[i + 1], distVertical);
                }
            } else {
                // Any scale type other than CENTER_CROP lands here. In the example scaleX is 3.16
                // and scaleY 0.316, clamped to 1 and 0.316, giving a quad 607 px tall in 1920.
                float scaleX = ratioWidth / ratioHeight;
                float scaleY = ratioHeight / ratioWidth;
                // Swapped back so the shrink applies along the screen's axes.
                if (rotation == Rotation.ROTATION_90 || rotation == Rotation.ROTATION_270) {
                    float swap = scaleX;
                    scaleX = scaleY;
                    scaleY = swap;
                }
                cube = new float[]{
                        cube[0] * Math.min(scaleX, 1.0f), cube[1] * Math.min(scaleY, 1.0f),
                        cube[2] * Math.min(scaleX, 1.0f), cube[3] * Math.min(scaleY, 1.0f),
                        cube[4] * Math.min(scaleX, 1.0f), cube[5] * Math.min(scaleY, 1.0f),
                        cube[6] * Math.min(scaleX, 1.0f), cube[7] * Math.min(scaleY, 1.0f),
                };
            }
        }
        synchronized (cubeBuffer) {
            cubeBuffer.clear();
            cubeBuffer.put(cube).position(0);
            textureBuffer.clear();
            textureBuffer.put(textureCoords).position(0);
        }
    }

    private static float addDistance(float coordinate, float distance) {
        // Assumes coordinates of exactly 0 or 1: 0 moves in to distance, anything else to 1 -
        // distance.
        return coordinate == 0.0f ? distance : 1 - distance;
    }

    private void runOnDraw(Runnable runnable) {
        // Callers may be on the UI thread while the GL thread drains the queue.
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    private void runAll() {
        synchronized (runOnDraw) {
            // The lock is held while tasks run, so runOnDraw on another thread waits until the
            // queue is empty.
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
    }
}
