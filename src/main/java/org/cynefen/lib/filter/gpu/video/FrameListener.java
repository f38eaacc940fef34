package org.cynefen.lib.filter.gpu.video;

import android.graphics.SurfaceTexture;

/**
 * Hears a GPUVideoRenderer: as its host (onVideoTick after each frame it renders for the host),
 * and as its frame listener (the video texture it made, and each new video frame on it).
 */
public interface FrameListener {
    /**
     * A new video frame has arrived on the renderer's SurfaceTexture; renderFrames draws it.
     */
    void onFrameReady();

    /**
     * The renderer made the SurfaceTexture that video decoders draw into.
     */
    void onTextureReady(SurfaceTexture texture);

    /**
     * The renderer has drawn a frame for its host, on the host's surface.
     */
    void onVideoTick();
}
