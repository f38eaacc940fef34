/*
 * Runs ImageMediaQuery synchronously and hands the folder groups to the load callback wrapped in a
 * PhotoLoadResult.
 */
package com.solmelin.lib.service;

import android.content.Context;

import java.util.List;

/**
 * Loads the pictures on the calling thread and reports them at once.
 */
public class ImageMediaLoader {

    private final Context context;
    private final ImageMediaQuery query;
    private ItemsLoadListener callback;

    public ImageMediaLoader(Context context, ImageMediaQuery query) {
        this.context = context;
        this.query = query;
    }

    public final void setLoadCallback(ItemsLoadListener callback) {
        this.callback = callback;
    }

    /**
     * Set the callback before calling this: with none set, the query still runs but its result is
     * discarded. An empty or unreadable library arrives as a null result.
     */
    public final void load() {
        List<List<LHHImageMediaItem>> groups = query.queryBuckets(context);
        if (callback != null) {
            callback.onItemsLoaded(groups == null ? null : new PhotoLoadResult(groups));
        }
    }
}
