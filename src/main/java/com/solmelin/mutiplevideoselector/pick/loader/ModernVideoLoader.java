package com.solmelin.mutiplevideoselector.pick.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The shared video folder load: load reads the library on a worker thread and reports to the
 * callback on the main thread. init must come before getInstance; release drops the instance, and
 * a result still on its way is then dropped too.
 */
public final class ModernVideoLoader {

    private static ModernVideoLoader instance;

    private final Context context;
    private final MediaCursorLoader loader;
    private final Handler handler = new Handler(Looper.getMainLooper());
    VideoLoadCallback callback;

    private ModernVideoLoader(Context context, MediaCursorLoader loader) {
        this.context = context.getApplicationContext();
        this.loader = loader;
    }

    public static synchronized void init(Context context, MediaCursorLoader loader) {
        instance = new ModernVideoLoader(context, loader);
    }

    public static synchronized ModernVideoLoader getInstance() {
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public final void setCallback(VideoLoadCallback callback) {
        this.callback = callback;
    }

    public final void load() {
        new Thread(new VideoFolderLoadRunnable(this)).start();
    }

    final void runLoad() {
        handler.post(new VideoFolderResultRunnable(this, loader.query(context)));
    }

    final boolean isCurrent() {
        synchronized (ModernVideoLoader.class) {
            return instance == this;
        }
    }
}
