package com.solmelin.videoeditor.widget;

/**
 * Hears the preview: its size on screen, whether it plays, the play time and the music's time.
 */
public interface PreviewTouchListener {
    void onPreviewSizeChanged(int width, int height);

    /**
     * True when playback stopped.
     */
    void onPlayStateChanged(boolean stopped);

    /**
     * The play time in ms.
     */
    void onProgress(int progress);

    void onTimeUpdate(int currentTime, int progress, int index, float staticTime, float scaleStarTime);
}
