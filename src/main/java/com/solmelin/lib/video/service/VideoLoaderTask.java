/*
 * Runs the media library query on the calling thread and hands its result, which may be null,
 * straight to the listener if one is set.
 */
package com.solmelin.lib.video.service;

import android.content.Context;

/**
 * Loads the videos on the calling thread and reports them at once.
 */
public class VideoLoaderTask {

    private final Context context;
    private final VideoMediaQuery query;
    private VideoLoadListener listener;

    public VideoLoaderTask(Context context, VideoMediaQuery query) {
        this.context = context;
        this.query = query;
    }

    public final void setLoadListener(VideoLoadListener listener) {
        this.listener = listener;
    }

    public final void load() {
        // Blocks until the whole library has been read, so a caller on the main thread waits for
        // it.
        VideoLoadResult result = VideoMediaQuery.queryVideos(context);
        if (listener != null) {
            listener.onLoaded(result);
        }
    }
}
