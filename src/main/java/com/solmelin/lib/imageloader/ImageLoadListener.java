package com.solmelin.lib.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;

import com.solmelin.lib.media.LHHMediaItemRes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pickers' shared thumbnail loader. loadThumbnail answers from its cache at once, or decodes
 * on a worker thread and calls back on the main thread. The cache keeps at least as many
 * thumbnails as the largest count a caller asked for (about a screen and a half of cells). While
 * paused, requests wait and are started on resume.
 */
public final class ImageLoadListener {

    private static ImageLoadListener instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);
    private final List<Runnable> waiting = new ArrayList<Runnable>();
    private ExecutorService executor;
    private boolean paused;

    private ImageLoadListener() {
    }

    public static synchronized ImageLoadListener getInstance() {
        if (instance == null) {
            instance = new ImageLoadListener();
        }
        return instance;
    }

    /**
     * Starts the worker threads if they are not running.
     */
    public synchronized void prepare() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(2);
        }
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        prepare();
        for (Runnable task : waiting) {
            executor.execute(task);
        }
        waiting.clear();
    }

    /**
     * The cached thumbnail of the item, or null, and then the callback gets it once decoded.
     */
    public Bitmap loadThumbnail(Context context, LHHMediaItemRes item, int width, int cacheCount,
                                ImageLoadCallback callback) {
        // the path tells pictures and videos apart, whose ids come from separate tables
        String key = (item.getPath() != null ? item.getPath() : item.getClass().getName() + item.getId()) + "/" + width;
        Bitmap bitmap;
        synchronized (cache) {
            if (cacheCount > cache.maxSize()) {
                cache.resize(cacheCount);
            }
            bitmap = cache.get(key);
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        submit(new ThumbnailTask(this, context.getApplicationContext(), item, width, key, callback));
        return null;
    }

    private synchronized void submit(Runnable task) {
        if (paused) {
            waiting.add(task);
        } else {
            prepare();
            executor.execute(task);
        }
    }

    final void deliver(String key, Bitmap bitmap, String path, ImageLoadCallback callback) {
        if (bitmap != null) {
            synchronized (cache) {
                cache.put(key, bitmap);
            }
        }
        handler.post(new ThumbnailResultRunnable(callback, bitmap, path));
    }

    /**
     * Stops the worker threads and forgets the cache and the waiting requests.
     */
    public synchronized void release() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        waiting.clear();
        synchronized (cache) {
            cache.evictAll();
        }
    }
}
