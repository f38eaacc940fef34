package com.solmelin.lib.video.service;

/**
 * Told, on the main thread, when a video load has finished; the result is null when no video was
 * found.
 */
public interface VideoLoadListener {
    void onLoaded(VideoLoadResult loadResult);
}
