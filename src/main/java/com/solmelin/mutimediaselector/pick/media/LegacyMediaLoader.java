/*
 * Loads media in step with the caller, unlike ModernMediaLoaderManager: load queries the
 * MediaSourceKind on the calling thread and hands the folder, which may be null, to the callback.
 */
package com.solmelin.mutimediaselector.pick.media;

import android.content.Context;

/**
 * Loads the media on the calling thread and reports them at once.
 */
public class LegacyMediaLoader {

    private final Context context;
    private final MediaSourceKind source;
    private LoadCallback callback;

    public LegacyMediaLoader(Context context, MediaSourceKind source) {
        this.context = context;
        this.source = source;
    }

    public final void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public final void load() {
        MediaFolder folder = source.query(context);
        // Without a callback set at this moment the result is lost; load does not keep it.
        if (callback != null) {
            callback.onLoaded(folder);
        }
    }
}
