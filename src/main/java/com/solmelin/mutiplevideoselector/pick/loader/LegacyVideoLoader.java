/*
 * Runs the library read synchronously and passes its result to the callback, including null when
 * the library holds no video.
 */
package com.solmelin.mutiplevideoselector.pick.loader;

import android.content.Context;

/**
 * Loads the video folders on the calling thread and reports them at once.
 */
public class LegacyVideoLoader {

    private final Context context;
    private final MediaCursorLoader loader;
    private VideoLoadCallback callback;

    public LegacyVideoLoader(Context context, MediaCursorLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    public final void setCallback(VideoLoadCallback callback) {
        this.callback = callback;
    }

    public final void load() {
        VideoFolderData data = loader.query(context);
        // With no callback set, the read still happens and its result is dropped, so call
        // setCallback before load.
        if (callback != null) {
            callback.onFolderLoaded(data);
        }
    }
}
