package com.solmelin.lib.video.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The shared video query: query reads the library on a worker thread and reports to the load
 * listener on the main thread. init must come before getInstance; reset drops the instance, and a
 * result still on its way is then dropped too.
 */
public final class VideoServiceConnector {

    private static VideoServiceConnector instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    VideoLoadListener listener;

    private VideoServiceConnector(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context, VideoMediaQuery query) {
        instance = new VideoServiceConnector(context);
    }

    public static synchronized VideoServiceConnector getInstance() {
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public final void setLoadListener(VideoLoadListener listener) {
        this.listener = listener;
    }

    public final void query() {
        new Thread(new VideoQueryRunnable(this)).start();
    }

    final void runQuery() {
        handler.post(new VideoResultRunnable(this, VideoMediaQuery.queryVideos(context)));
    }

    final boolean isCurrent() {
        synchronized (VideoServiceConnector.class) {
            return instance == this;
        }
    }
}
