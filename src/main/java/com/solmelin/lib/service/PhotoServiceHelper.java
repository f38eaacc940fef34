package com.solmelin.lib.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * The shared picture query: startQuery reads the library on a worker thread and reports to the
 * load callback on the main thread. initialize must come before getInstance; release drops the
 * instance, and a result still on its way is then dropped too.
 */
public final class PhotoServiceHelper {

    private static PhotoServiceHelper instance;

    private final Context context;
    private final ImageMediaQuery query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    ItemsLoadListener callback;

    private PhotoServiceHelper(Context context, ImageMediaQuery query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public static synchronized void initialize(Context context, ImageMediaQuery query) {
        instance = new PhotoServiceHelper(context, query);
    }

    public static synchronized PhotoServiceHelper getInstance() {
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public final void setLoadCallback(ItemsLoadListener callback) {
        this.callback = callback;
    }

    public final void startQuery() {
        new Thread(new PhotoQueryRunnable(this)).start();
    }

    final void runQuery() {
        List<List<LHHImageMediaItem>> groups = query.queryBuckets(context);
        handler.post(new PhotoResultRunnable(this, groups == null ? null : new PhotoLoadResult(groups)));
    }

    final boolean isCurrent() {
        synchronized (PhotoServiceHelper.class) {
            return instance == this;
        }
    }
}
