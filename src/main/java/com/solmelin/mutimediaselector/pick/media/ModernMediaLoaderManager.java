package com.solmelin.mutimediaselector.pick.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The shared media load: load reads the library on a worker thread and reports to the callback on
 * the main thread. init must come before getInstance and starts over with a new kind; release
 * drops the instance, and a result still on its way is then dropped too.
 */
public final class ModernMediaLoaderManager {

    private static ModernMediaLoaderManager instance;

    private final Context context;
    private final MediaSourceKind source;
    private final Handler handler = new Handler(Looper.getMainLooper());
    LoadCallback callback;

    private ModernMediaLoaderManager(Context context, MediaSourceKind source) {
        this.context = context.getApplicationContext();
        this.source = source;
    }

    public static synchronized void init(Context context, MediaSourceKind source) {
        instance = new ModernMediaLoaderManager(context, source);
    }

    public static synchronized ModernMediaLoaderManager getInstance() {
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public final void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public final void load() {
        new Thread(new MediaLoadRunnable(this)).start();
    }

    final void runLoad() {
        handler.post(new MediaResultRunnable(this, source.query(context)));
    }

    final boolean isCurrent() {
        synchronized (ModernMediaLoaderManager.class) {
            return instance == this;
        }
    }
}
