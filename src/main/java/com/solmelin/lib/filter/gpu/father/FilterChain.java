/*
 * Draws a list of filters as one: each filter's output becomes the next filter's input through an
 * off-screen texture. Nested chains are flattened into mergedFilters, which is the list actually
 * drawn, while init, destroy and size changes go to the direct members. onOutputSizeChanged sizes
 * one frame buffer per merged filter except the last. onDraw rebuilds those buffers at the last
 * known size when their count no longer matches, and draws nothing until both the program and the
 * buffers exist.
 */
package com.solmelin.lib.filter.gpu.father;

import android.opengl.GLES20;

import com.solmelin.lib.filter.gpu.util.Rotation;
import com.solmelin.lib.filter.gpu.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs its filters one after another, in list order: each but the last draws into a frame buffer
 * of the output size whose texture is the next one's input; the last draws to the current target.
 * Chains inside the chain are run as their members.
 */
public class FilterChain extends GPUImageFilter {

    /**
     * Edits made straight to this list reach mergedFilters only at the next addFilter,
     * clearFilters or onOutputSizeChanged.
     */
    protected List<GPUImageFilter> filters;
    /**
     * For example, [A, Chain[B, C], D] becomes [A, B, C, D], which needs three frame buffers.
     */
    private final List<GPUImageFilter> mergedFilters = new ArrayList<GPUImageFilter>();
    /**
     * Index i holds the output of merged filter i.
     */
    private int[] frameBuffers;
    private int[] frameBufferTextures;
    /**
     * False until the first size change; before that onDraw has no size to rebuild buffers with.
     */
    private boolean outputSizeKnown;

    /**
     * Used for every pass after the first, since those read a whole buffer and not the caller's
     * crop or rotation.
     */
    private final FloatBuffer cubeBuffer;
    private final FloatBuffer textureBuffer;
    private final FloatBuffer flipTextureBuffer;

    /**
     * Keeps the list it is given (a null list starts an empty one).
     */
    public FilterChain(List<GPUImageFilter> filters) {
        this.filters = filters != null ? filters : new ArrayList<GPUImageFilter>();
        updateMergedFilters();

        cubeBuffer = toBuffer(TextureRotationUtil.CUBE);
        textureBuffer = toBuffer(TextureRotationUtil.TEXTURE_NO_ROTATION);
        flipTextureBuffer = toBuffer(TextureRotationUtil.getRotation(Rotation.NORMAL, false, true));
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void addFilter(GPUImageFilter filter) {
        if (filter == null) {
            return;
        }
        filters.add(filter);
        updateMergedFilters();
    }

    public void clearFilters() {
        filters.clear();
        updateMergedFilters();
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }

    @Override
    public void init() {
        super.init();
        // A nested chain's init links its own program and then its own members.
        for (GPUImageFilter filter : filters) {
            filter.init();
        }
    }

    @Override
    public void destroy() {
        destroyFrameBuffers();
        for (GPUImageFilter filter : filters) {
            filter.destroy();
        }
        super.destroy();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        outputSizeKnown = true;
        // Every buffer is remade at the new size; none are resized in place.
        if (frameBuffers != null) {
            destroyFrameBuffers();
        }
        for (GPUImageFilter filter : filters) {
            filter.onOutputSizeChanged(width, height);
        }

        updateMergedFilters();
        // One filter or none needs no buffer, so count 0 leaves frameBuffers null.
        int count = mergedFilters.size() - 1;
        if (count > 0) {
            frameBuffers = new int[count];
            frameBufferTextures = new int[count];
            for (int i = 0; i < count; i++) {
                GLES20.glGenFramebuffers(1, frameBuffers, i);
                GLES20.glGenTextures(1, frameBufferTextures, i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[i]);
                // Allocates empty RGBA storage at the output size, to be filled by filter i's
                // draw.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, frameBufferTextures[i], 0);

                // Unbinding both leaves later draws on the default target.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            }
        }
    }

    /**
     * The first filter reads the given texture at the given coordinates; each later one reads
     * the buffer before it over the whole output. Every pass through a buffer turns the picture
     * upside down, so with an odd number of buffers the last filter reads its input flipped back.
     */
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // The program is used and pending tasks run even when nothing is drawn, as in the base
        // class.
        GLES20.glUseProgram(program);
        runPendingOnDrawTasks();
        if (!initialized || mergedFilters.isEmpty()) {
            return;
        }
        int size = mergedFilters.size();
        int held = frameBuffers == null ? 0 : frameBuffers.length;
        // Catches members added or removed since the last size change. With 3 merged filters but 1
        // buffer held, all buffers are rebuilt at outputWidth by outputHeight.
        if (held != size - 1 && outputSizeKnown) {
            onOutputSizeChanged(outputWidth, outputHeight);
            size = mergedFilters.size();
        }
        // Without a known size the buffers cannot be made, so the whole chain skips the frame.
        if (size > 1 && (frameBuffers == null || frameBuffers.length < size - 1)) {
            return;
        }
        int previousTexture = textureId;
        for (int i = 0; i < size; i++) {
            GPUImageFilter filter = mergedFilters.get(i);
            boolean isNotLast = i < size - 1;
            if (isNotLast) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
                // Each buffer is cleared to transparent black, so pixels a filter leaves undrawn
                // hold no earlier frame.
                GLES20.glClearColor(0, 0, 0, 0);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }

            if (i == 0) {
                // Only the first pass applies the caller's coordinates, so their rotation or crop
                // takes effect once.
                filter.onDraw(previousTexture, cubeBuffer, textureBuffer);
            } else if (i == size - 1) {
                // With 2 filters there is 1 buffer and size % 2 == 0, so flipTextureBuffer is
                // used; with 3 filters the 2 buffer flips cancel and the plain coordinates are
                // used.
                filter.onDraw(previousTexture, this.cubeBuffer,
                        (size % 2 == 0) ? flipTextureBuffer : this.textureBuffer);
            } else {
                filter.onDraw(previousTexture, this.cubeBuffer, this.textureBuffer);
            }

            if (isNotLast) {
                // After each pass framebuffer 0 is bound, so with two or more filters the last one
                // draws to the default framebuffer.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                previousTexture = frameBufferTextures[i];
            }
        }
    }

    /**
     * Null checks make a repeated call a no-op.
     */
    private void destroyFrameBuffers() {
        if (frameBufferTextures != null) {
            GLES20.glDeleteTextures(frameBufferTextures.length, frameBufferTextures, 0);
            frameBufferTextures = null;
        }
        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
            frameBuffers = null;
        }
    }

    private void updateMergedFilters() {
        mergedFilters.clear();
        for (GPUImageFilter filter : filters) {
            if (filter instanceof FilterChain) {
                FilterChain chain = (FilterChain) filter;
                // The nested chain is refreshed first, so chains at any depth flatten fully.
                chain.updateMergedFilters();
                mergedFilters.addAll(chain.mergedFilters);
            } else {
                mergedFilters.add(filter);
            }
        }
    }
}
