/*
 * Keeps decoded thumbnails and preview frames of media resources in one LRU cache keyed by file
 * path, and loads missing ones on a fixed thread pool. load, loadPath and loadWithReuse answer
 * from the cache at once, or else queue a request; enqueue, dispatch and onRequestFinished share
 * the pending list and start tasks up to the pool's core size. loadResource makes icon-sized
 * thumbnails by trying memory, then files on disk, then the media itself. loadSync builds a full
 * output frame through fitBitmap (border, rotation, GPU blur background) and applyEffects (colour
 * filter). destroy tears down the pool, cache and lists, and getInstance then builds a fresh
 * instance.
 */
package com.solmelin.videoeditor.bitmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.solmelin.instafilter.FilterBitmapUtil;
import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.render.ImageComposer;
import com.solmelin.lib.filter.gpu.util.Rotation;
import com.solmelin.lib.filter.gpu.scale.ScaleType;
import com.solmelin.videoeditor.resouce.InputRes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import org.cynefen.lib.filter.gpu.transition.AspectBlurFilterH;
import org.cynefen.lib.filter.gpu.transition.AspectBlurFilterW;
import org.cynefen.lib.filter.gpu.transition.BlurFilterH;
import org.cynefen.lib.filter.gpu.transition.BlurFilterW;
import org.cynefen.lib.filter.gpu.video.GPUVideoRenderer;
import org.cynefen.slideshow.border.BorderRenderer;
import org.cynefen.slideshow.border.WBBorderRes;
import org.cynefen.slideshow.border.WBBorderRes.BorderType;
import org.cynefen.slideshow.save.VideoConvertConfig;

public final class ImageCache {
    /**
     * Created eagerly when the class loads; destroy() sets it to null and getInstance() builds a
     * new one on the next call.
     */
    private static ImageCache instance = new ImageCache();
    /**
     * Null if building the ImageLruCache threw, or after destroy(); every reader checks for null
     * first. The same object is also the lock for every read and write.
     */
    LruCache<String, Bitmap> cache = null;
    /**
     * The constructor overwrites this with a quarter of the maximum heap in kilobytes, so a 256 MB
     * heap gives 65536.
     */
    public static int cacheSize = 1000;
    /**
     * Requests waiting to run. enqueue appends at the end and dispatch starts from the front. The
     * list is also the lock for queue changes, and finished requests leave it only through
     * onRequestFinished.
     */
    ArrayList<ImageRequest> pendingRequests = new ArrayList<ImageRequest>();
    /**
     * startLoad skips any request in this list, and dispatch empties it whenever no pool thread is
     * busy.
     */
    ArrayList<ImageRequest> activeRequests = new ArrayList<ImageRequest>();

    /**
     * Set by each dispatch, and cleared by onRequestFinished once the queue is empty.
     */
    boolean scheduled = false;
    public String label = null;
    /**
     * Its active count and core size decide how many queued requests dispatch may start.
     */
    private ThreadPoolExecutor executor = null;

    private int videoWidth = VideoConvertConfig.videoWidth;
    private int defaultQuality = 50;
    /**
     * Target size of the longer side for thumbnails made by loadResource through scaleBitmap.
     */
    int iconSize = 160;
    /** Layers found in memory but missing on disk are written out again. */
    boolean saveTemp = true;
    /** The blur radius of a clip's blurred picture. */
    int radius = 16;
    /**
     * maxWidth and maxHeight are the output frame size for loadSync and fitBitmap. The larger of
     * the two also caps decodeScaled.
     */
    int maxWidth = 720;
    int maxHeight = 720;
    boolean enabled = true;

    private ImageCache() {
        // The pool has at least four threads: a 2-core device gets 4 and an 8-core device gets 8.
        int processor = Runtime.getRuntime().availableProcessors();
        int threadCount = processor >= 4 ? processor : 4;
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(threadCount);
        cacheSize = (int) (Runtime.getRuntime()
                .maxMemory() / 1024)
                / 4;
        // Throwable is caught as well, so an Error such as running out of memory leaves cache null
        // and the instance works with no memory cache.
        try {
            cache = new ImageLruCache(this, cacheSize);
            // The flag is static, so this clears a destroyed state left by an earlier instance.
            destroyed = false;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only thumbnails scaled after the call use the new size; cached ones keep theirs.
     */
    public final void setIconSize(int size) {
        this.iconSize = size;
    }

    /**
     * Takes effect for later loadSync calls and decodes; bitmaps already built keep their size.
     */
    public final void setMaxSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Static, so it is shared by the old and new instance; loadSync and the cache removals check
     * it.
     */
    public static boolean destroyed = false;

    /**
     * Runs only once per destroyed state. shutdownNow interrupts running tasks, evictAll empties
     * the cache before the reference is dropped, and both lists are nulled so later enqueue,
     * remove and loadWithReuse calls see them as gone.
     */
    public final void destroy() {
        if (ImageCache.destroyed) {
            return;
        }
        ImageCache.destroyed = true;
        if (executor != null) {
            try {
                executor.shutdownNow();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                executor = null;
            }
        }
        if (cache != null) {
            cache.evictAll();
            cache = null;
        }
        if (pendingRequests != null) {
            pendingRequests.clear();
            pendingRequests = null;
        }
        if (activeRequests != null) {
            activeRequests.clear();
            activeRequests = null;
        }
        // The next getInstance() call builds a new cache, pool and lists.
        ImageCache.instance = null;
    }

    /**
     * Drops the bitmaps kept in memory (their files stay), e.g. before a job that needs the memory.
     */
    public final void clear() {
        if (cache != null) {
            cache.evictAll();
        }
    }

    /**
     * Builds a new instance when destroy() has set the reference to null.
     */
    public static ImageCache getInstance() {
        if (instance == null)
            instance = new ImageCache();
        return instance;
    }

    /**
     * Null keys and null or recycled bitmaps are ignored. putBitmap recycles any different bitmap
     * that was stored under the same key.
     */
    public final void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null && !bitmap.isRecycled()) {
            this.putBitmap(key, bitmap);
        }
    }

    /**
     * If the path is cached, only the cache entry is dropped and the bitmap is not recycled.
     * Otherwise, queued requests whose path (or cache key when the path is null) equals it are
     * taken off the queue. The loop runs backwards so removing an index does not skip the next
     * request.
     */
    public final void remove(String path) {
        if (!destroyed && cache != null && path != null) {
            Bitmap bitmap = getCached(path);
            if (bitmap != null) {
                synchronized (cache) {
                    cache.remove(path);
                }
            } else if (pendingRequests != null) {
                synchronized (pendingRequests) {
                    for (int i = pendingRequests.size() - 1; i >= 0; i--) {
                        ImageRequest request = pendingRequests.get(i);
                        if (request != null && path.equals(request.getPath() != null ? request.getPath() : request.getCacheKey())) {
                            pendingRequests.remove(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * A recycled entry is reported as null. Going through getCached also marks the entry as
     * recently used.
     */
    public final Bitmap get(String path) {
        Bitmap bitmap = getCached(path);
        if (bitmap != null && bitmap.isRecycled()){
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * The cache key is resource.getDataPath(true, true). On a hit the listener is called on the
     * caller's thread before this returns the bitmap. On a miss a request is queued, and the
     * result is left to that request.
     */
    @SuppressLint({"HandlerLeak"})
    public final Bitmap load(Context context, InputRes resource,
                             BitmapCallback listener, boolean skipCache) {
        if (resource == null) { // 如果传入的需要加载的图片为空，则直接回调外层onBitmapLoaded()
            if (listener != null) {
                listener.onBitmapLoaded(null, null);
            }
            return null;
        }

        Bitmap bitmap = null;
        String path = resource.getDataPath(true, true);
        if (path != null) {
            bitmap = getCached(path);
        }

        if (bitmap == null || bitmap.isRecycled()) {
            ImageRequest request = new ImageRequest(context, resource, listener);
            request.setSkipCache(skipCache);
            this.enqueue(request);
        } else {
            if (listener != null) {
                resource.getDataPath(false, false);
                listener.onBitmapLoaded(bitmap, resource);
            }
        }
        return bitmap;
    }

    /**
     * A null icon does nothing and never calls the listener. On a hit the listener receives a null
     * resource, because only a path was given.
     */
    public final Bitmap loadPath(Context context, String icon, boolean blur, BitmapCallback listener, boolean skipCache) {
        Bitmap bmp = null;
        if (icon != null) {
            bmp = getCached(icon);
            if (bmp == null || bmp.isRecycled()) {
                ImageRequest request = new ImageRequest(context, icon, blur, listener);
                request.setSkipCache(skipCache);
                this.enqueue(request);
            } else {
                if (listener != null) {
                    listener.onBitmapLoaded(bmp, null);
                }
            }
        }
        return bmp;
    }
    
    /**
     * The cache key here is the icon path, and the listener must not be null because it is called
     * without a check. After destroy() the null queue makes this answer null at once. Requests
     * made here always skip the cache and are marked for reuse.
     */
    public final Bitmap loadWithReuse(Context context, InputRes resource, BitmapCallback listener) {
        if (resource == null || this.pendingRequests == null) {
            listener.onBitmapLoaded(null, null);
            return null;
        }
        Bitmap bitmap = null;
        String tag = resource.getIconPath();
        if (tag != null) {
            bitmap = getCached(tag);
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            resource.getDataPath(false, false);
            listener.onBitmapLoaded(bitmap, resource);
        } else {
            ImageRequest request = new ImageRequest(context, resource,listener);
            request.setSkipCache(true);
            request.reuse = true;
            enqueue(request);
        }
        return bitmap;
    }
    
    /**
     * A request is keyed by its path, or else by its cache key. A request with no key or an empty
     * key is dropped with no callback, so its listener is never called.
     */
    private void enqueue(ImageRequest request) {
        if (this.pendingRequests == null)
            return;
        String key = request.getPath();
        if (key == null) {
            key = request.getCacheKey();
            if (key == null)
                return;
        }

        if (TextUtils.isEmpty(key))
            return;
        synchronized (pendingRequests) {
            // Matching uses the request's equals. If an equal request is already waiting, it gets
            // the new listener and is then removed, and the new request is appended. A repeated
            // request therefore moves to the back of the queue and never appears twice.
            int index = pendingRequests.indexOf(request);
            if (index >= 0) {
                ImageRequest pending = pendingRequests.get(index);
                if (pending != null && request.getListener() != null) {
                    pending.setListener(request.getListener());
                }
            }
            pendingRequests.remove(request);
            this.pendingRequests.add(request);
        }
        dispatch();
    }

    /**
     * Starts at most (core size minus active threads) requests from the front of the queue. With 4
     * core threads, 1 active and 5 waiting, max is 3, so the first three are started. Started
     * requests stay queued until onRequestFinished removes them. This is also called from
     * onRequestFinished while that method holds the same lock, which Java allows because the lock
     * is reentrant.
     */
    final void dispatch() {
        this.scheduled = true;
        if (executor.getActiveCount() >= executor.getCorePoolSize()) {
            return;
        }
        int max = executor.getCorePoolSize() - executor.getActiveCount();

        synchronized (pendingRequests) {
            // With no busy thread nothing can still be running, so the active list is reset before
            // new starts are checked against it.
            if (executor.getActiveCount() == 0) {
                activeRequests.clear();
            }
            if (pendingRequests.size() < max) {
                for (ImageRequest request : pendingRequests) {
                    startLoad(request);
                }
            } else {
                for (int i = 0; i < max; i++) {
                    if (i < pendingRequests.size()) {
                        ImageRequest request = pendingRequests.get(i);
                        startLoad(request);
                    }
                }
            }
        }
    }

    /**
     * Each start gets its own handler and task. If the pool refuses the task, for example after
     * shutdownNow, the exception is caught and the listener is told with two nulls.
     */
    private void startLoad(ImageRequest request) {
        if (request == null)
            return;
        if (!this.activeRequests.contains(request)) {
            try {
                ImageHandler handler = new ImageHandler(this, request);
                ImageLoadTask task = new ImageLoadTask(this, request, handler);
                executor.execute(task);
            } catch (Exception e) {
                e.printStackTrace();
                if (request.getListener() != null) {
                    request.getListener().onBitmapLoaded(null, null);
                }
            }
        }
    }

    /**
     * Stores the bitmap only when the key and bitmap are present and the slot is empty, recycled,
     * or holds a different object. Storing the same object again does nothing.
     */
    final void putBitmap(String key, Bitmap newBitmap) {
        Bitmap bitmap = getCached(key);
        if (key != null && (bitmap == null || bitmap.isRecycled() || bitmap != newBitmap) && newBitmap != null) {
            // After destroy() there is nowhere to keep the bitmap, so it is recycled here instead
            // of being returned to the caller.
            if (this.cache == null) {
                newBitmap.recycle();
                return;
            }

            synchronized (this.cache) {
                cache.put(key, newBitmap);
            }
            // The replaced bitmap is recycled, so anyone still holding the old entry must not draw
            // it.
            if (bitmap != null && bitmap != newBitmap) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Returns null for an empty path or a missing cache. The result may be recycled, so callers
     * check isRecycled themselves.
     */
    final Bitmap getCached(String path) {
        if (TextUtils.isEmpty(path) || this.cache == null)
            return null;

        Bitmap bitmap = null;
        synchronized (this.cache) {
            bitmap = cache.get(path);
            if (bitmap != null) {
                // move the entry to the most recently used position
                cache.remove(path);
                cache.put(path, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Best effort: the result of delete is ignored, and exceptions are only printed.
     */
    static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a thumbnail at icon size. It checks the label in memory and then on disk, then the
     * filter, cache and icon paths in memory, then the same three files on disk, and finally
     * decodes the media. A bitmap found under the label is returned as it is. Any other bitmap is
     * scaled, stored under the icon path and, if save is set, written to that path.
     */
    Bitmap loadResource(InputRes resource, boolean save) {
        String iconPath = resource.iconPath;
        String cachePath = resource.cachePath;
        String filterPath = resource.filterPath;
        String label = resource.label;
        if (label == null) {
            label = resource.getIconPath();
        }

        Bitmap bitmap = null;
        // Stays true unless the bitmap came from the label, whose entry is already the finished
        // thumbnail and needs no rescaling or saving.
        boolean caching = true;

        // solid colour resource: a tiny bitmap filled with the background colour
        if (resource.type == 2) {
            // The old label entry is dropped when it no longer equals the icon path, so the colour
            // is not shown under a stale key.
            if (resource.label != null && !resource.getIconPath().equals(resource.label)) {
                if (!destroyed && cache != null) {
                    cache.remove(resource.label);
                }
            }
            // A solid colour needs no detail; the 2x2 bitmap is cached under the icon path and
            // returned without scaling or saving.
            bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(resource.backgroundColor);
            resource.label = resource.getIconPath();
            this.putBitmap(resource.label, bitmap);
            return bitmap;
        }

        // The label is used both as a cache key and as a file path.
        if (label != null) {
            bitmap = getCached(label);
            if (bitmap != null){
                if (bitmap.isRecycled()){
                    if (!destroyed && cache != null){
                        cache.remove(label);
                    }
                    bitmap = null;
                    caching = true;
                } else {
                    caching = false;
                }
            }

            if (bitmap == null) {
                try{
                    // Decode failures are swallowed; a null bitmap just falls through to the next
                    // source.
                    if (new File(label).exists()){
                        bitmap = BitmapFactory.decodeFile(label);
                    }
                } catch (Exception e){
                }
                if (bitmap != null){
                    if (bitmap.isRecycled()){
                        bitmap = null;
                    } else {
                        // A thumbnail read from disk is put back in memory under the icon path.
                        // Rescaling and saving are skipped because it is already the stored
                        // thumbnail.
                        resource.label = resource.getIconPath();
                        this.putBitmap(resource.label, bitmap);
                        caching = false;
                    }
                }
            }
        }

        // All three memory lookups come before any disk read. A bitmap found here keeps
        // filterCache false, so the cache's copy is never recycled below.
        if (bitmap == null && filterPath != null) {
            bitmap = getCached(filterPath);
            if (bitmap != null && bitmap.isRecycled()) {
                if (!destroyed && cache != null) {
                    cache.remove(filterPath);
                }
                bitmap = null;
            }
        }

        if (bitmap == null && cachePath != null) {
            bitmap = getCached(cachePath);
            if (bitmap != null && bitmap.isRecycled()) {
                if (!destroyed && cache != null) {
                    cache.remove(cachePath);
                }
                bitmap = null;
            }
        }

        if (bitmap == null && iconPath != null) {
            bitmap = getCached(iconPath);
            if (bitmap != null && bitmap.isRecycled()){
                if (!destroyed && cache != null){
                    cache.remove(iconPath);
                }
                bitmap = null;
            }
        }
        
        // true when the bitmap was decoded here and may be recycled after scaling
        boolean filterCache = false;

        // The disk is tried in the order filtered file, cached file, icon file. A bitmap decoded
        // here is owned by this method, so it may be recycled once scaled.
        if (bitmap == null && filterPath != null) {
            if (new File(filterPath).exists()) {
                try {
                    bitmap = BitmapFactory.decodeFile(filterPath);
                } catch (Exception e){
                }
                if (bitmap != null) {
                    if (bitmap.isRecycled()){
                        bitmap = null;
                    } else {
                        filterCache = true;
                    }
                }
            }
        }

        if (bitmap == null && cachePath != null) {
            try {
                if (new File(cachePath).exists()) {
                    bitmap = BitmapFactory.decodeFile(cachePath);
                }
            } catch (Exception e) {
            }
            if (bitmap != null){
                if (bitmap.isRecycled()){
                    bitmap = null;
                } else {
                    filterCache = true;
                }
            }
        }

        if (bitmap == null && iconPath != null) {
            try {
                if (new File(iconPath).exists()){
                    bitmap = BitmapFactory.decodeFile(iconPath);
                }
            } catch (Exception e){
            }
            if (bitmap != null){
                if (bitmap.isRecycled()){
                    bitmap = null;
                } else {
                    filterCache = true;
                }
            }
        }

        // Nothing was cached anywhere, so the source is decoded. Type 0 grabs the video frame at
        // startTime in milliseconds. Other types are decoded to fit the longer output side, 1280
        // for 1280x720, and getMediaType is passed as the rotation in degrees.
        if (bitmap == null) {
            // video resource
            if (resource.type == 0) {
                bitmap = getVideoFrame(resource.path, (int) resource.startTime);
            }else {
                int maxNum = (this.maxWidth > this.maxHeight) ? this.maxWidth
                        : this.maxHeight;
                bitmap = decodeScaled(resource.getMediaPath(),resource.getMediaType(), maxNum);
            }

            if (bitmap != null) {
                if (bitmap.isRecycled()){
                    bitmap = null;
                } else {
                    filterCache = true;
                }
            }
        }

        if (bitmap != null && caching == true) {
            // Fits the bitmap inside an iconSize square. With iconSize 160, a 1280x720 frame
            // scales by min(0.125, 0.222) = 0.125 to 160x90.
            Bitmap bitmapScale = scaleBitmap(bitmap, iconSize);
            if (bitmapScale != null && bitmapScale != bitmap && !bitmapScale.isRecycled()) {
                // The source is recycled only if this method decoded it; a bitmap taken from
                // another cache entry still belongs to the cache.
                if (filterCache == true) {
                    bitmap.recycle();
                }
                bitmap = bitmapScale;
            }
        }

        if (bitmap != null && caching == true) {
            resource.label = resource.getIconPath();
            this.putBitmap(resource.label, bitmap);
            if (save) {
                // recycle is false because the cache keeps this bitmap.
                saveBitmap(resource.label, bitmap, false);
            }
        }

        return bitmap;
    }

    /**
     * Builds a frame at the output size on the caller's thread and does not store it in the cache.
     * A bitmap cached under getDataPath(true, true) is returned as it is, with no fitting or
     * effects.
     */
    public final Bitmap loadSync(Context context, InputRes resoure) {
        if (resoure == null || context == null || destroyed){
            return null;
        }

        Bitmap bitmap = null;
        String iconPath = resoure.iconPath;
        String builtIconPath = resoure.getDataPath(false, false);
        String filterPath = resoure.filterPath;
        String cacheKey = resoure.getDataPath(true, true);
        String lookupKey = resoure.getDataPath(true, true);
        if (lookupKey != null) {
            bitmap = getCached(lookupKey);
        }

        if (bitmap == null || bitmap.isRecycled()) {
            // A colour resource gets a bitmap at one tenth of the output size: 1280x720 gives
            // 128x72. A side that rounds to zero becomes 10 and the other side keeps the ratio, so
            // 1280x5 gives h = 10 and w = 1280*10/5 = 2560. The colour bitmap skips fitting and
            // effects.
            if (resoure.type == 2){
                int w = maxWidth/10;
                int h = maxHeight/10;
                if (h == 0){
                    h = 10;
                    w = maxWidth*10/maxHeight;
                }
                
                if (w == 0){
                    w = 10;
                    h = maxHeight*10/maxWidth;
                }
                
                if (w == 0 || h == 0){
                    w = 1;
                    h = 1;
                }
                
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(resoure.backgroundColor);
            } else {
                // When the data path is the filtered file, that file is decoded directly, and a
                // successful decode is returned without fitting or effects. Otherwise any memory
                // entries or queued requests for the filtered and cached files are dropped.
                if (cacheKey.equals(filterPath)) {
                    try{
                        if (new File(filterPath).exists()){
                            bitmap = BitmapFactory.decodeFile(filterPath);
                        }
                    } catch (Exception e){
                    }
                } else {
                    this.remove(filterPath);	// filterPath
                    this.remove(resoure.cachePath);
                }
            }

            if (bitmap == null || bitmap.isRecycled()) {
                // The icon file is read only when the resource's plain data path is the icon path.
                if (builtIconPath.equals(iconPath)){
                    try {
                        if (new File(iconPath).exists()){
                            bitmap = BitmapFactory.decodeFile(iconPath);
                        }
                    } catch (Exception e) {
                    }
                }

                if (bitmap == null || bitmap.isRecycled()) {
                    // The last resort is the source media: a video frame at startTime, or a decode
                    // scaled to the longer output side.
                    if (resoure.type == 0){
                        bitmap = getVideoFrame(resoure.path,
                                (int) resoure.startTime);
                    } else {
                        int maxNum = (this.maxWidth > this.maxHeight) ? this.maxWidth : this.maxHeight;
                        bitmap = decodeScaled(resoure.getMediaPath(),resoure.getMediaType(), maxNum);
                    }
                }

                if (bitmap != null && !bitmap.isRecycled()) {
                    // Each stage replaces the bitmap, and recycles the one before it, only when it
                    // returns a different live bitmap. Otherwise the earlier bitmap is kept.
                    Bitmap bitmapScale = fitBitmap(context, bitmap, resoure,
                            this.maxWidth, this.maxHeight);
                    if (bitmapScale != null && !bitmapScale.isRecycled() && bitmapScale != bitmap) {
                        bitmap.recycle();
                        bitmap = bitmapScale;
                    }
                }

                if (bitmap != null && !bitmap.isRecycled()) {
                    Bitmap bitmapScale = applyEffects(context, bitmap, resoure);
                    if (bitmapScale != null && !bitmapScale.isRecycled() && bitmapScale != bitmap) {
                        bitmap.recycle();
                        bitmap = bitmapScale;
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Applies the resource's filter type through FilterBitmapUtil unless the filter is missing or
     * NOFILTER. A null or recycled result leaves the input as the return value. The input is never
     * recycled here; the caller compares the two and decides.
     */
    public static Bitmap applyEffects(Context context, Bitmap bitmap,InputRes inputRes) {
        if (bitmap == null || bitmap.isRecycled() || inputRes == null || context == null){
            return bitmap;
        }
        FilterEffect filterEffect = inputRes.filterRes;
        long st = 0;
        long et = 0;
        st = System.currentTimeMillis();
        if (filterEffect != null) {
            if(filterEffect.getFilterType()!=GPUFilterType.NOFILTER){
                Bitmap newBitmap = bitmap;
                newBitmap = FilterBitmapUtil.applyFilter(context, bitmap,filterEffect.getFilterType());
                if (newBitmap != null && !newBitmap.isRecycled()){
                    bitmap = newBitmap;
                }
            }
        }
        et = System.currentTimeMillis();
        return bitmap;
    }

    /**
     * Decodes in two passes. The first reads only the bounds. The second decodes with inSampleSize
     * set to the larger of the rounded ratios, then scales to fit a max square and rotates.
     * Returns null for an empty path or a failed decode.
     */
    public static Bitmap decodeScaled(String path, int orientation, int max) {
        if (TextUtils.isEmpty(path)){
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        
        BitmapFactory.decodeFile(path, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int scale = 1;
        // For a 4000x3000 image and max 1280, the ratios round to 2 and 3, so the scale is 3. The
        // decoder rounds a sample size down to a power of two, so 3 acts as 2 and gives 2000x1500.
        if (imageHeight > max ||imageWidth > max){
            scale = Math.round((float) imageHeight/ (float) max);
            int widthScale = Math.round((float) imageWidth/ (float) max);
            if (scale < widthScale) {
                scale = widthScale;
            }
        }

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null && !bitmap.isRecycled()) {
            int imageSize = bitmap.getWidth();
            int imageSizeY = bitmap.getHeight();
            // The smaller factor fits both sides: for 2000x1500, min(0.64, 0.853) = 0.64 gives
            // 1280x960. A small image is enlarged the same way, so 640x480 also becomes 1280x960.
            float scaleX = (float) max / (float) imageSize;
            float scaleY =(float) max /(float) imageSizeY;
            if (!(scaleX < scaleY)){
                scaleX = scaleY;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleX);
            if (orientation != 0){
                matrix.postRotate(orientation);
            }
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, imageSize,imageSizeY, matrix, true);
            // The decoded intermediate is recycled only when createBitmap returned a new object.
            if (bitmap != scaled) {
                if (bitmap != null && !bitmap.isRecycled()){
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Fits the bitmap inside a maxsize square while keeping its aspect, and can enlarge it. The
     * result may be the same object as the input, so callers compare the two before recycling.
     */
    public static Bitmap scaleBitmap(Bitmap oldBitmap, int maxsize) {
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        float scaleX = (float) maxsize / (float) width;
        float scaleY = (float) maxsize / (float) height;
        if (!(scaleX < scaleY)) {
            scaleX = scaleY;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleX);
        return Bitmap.createBitmap(oldBitmap, 0, 0, width, height,matrix, true);
    }
    
    /**
     * Returns the input unchanged for a null or recycled bitmap, a missing resource, or an output
     * under 10 pixels on a side. Otherwise it optionally composites a border, works out the fitted
     * size after rotation, computes the image's region, and renders to maxWidth x maxHeight on the
     * GPU according to mode.
     */
    public static Bitmap fitBitmap(Context context, Bitmap rawBitmap, InputRes inputRes, int maxWidth, int maxHeigth){
        if(rawBitmap==null||rawBitmap.isRecycled()||inputRes==null||maxWidth<10||maxHeigth<10){
            return rawBitmap;
        }
        Bitmap originalBitmap = rawBitmap;
        Bitmap returnBitmap = null;

        Bitmap bitmapWB=null;
        WBBorderRes wbBorderinputRes = inputRes.border;
        if (wbBorderinputRes != null && context!=null) {
            if(wbBorderinputRes.getBorderType()!=null){
                if (wbBorderinputRes.getBorderType() == BorderType.IMAGE) {
                    bitmapWB=wbBorderinputRes.getBorderBitmap();
                }else{
                    bitmapWB=BorderRenderer.render(context, rawBitmap.getWidth(), rawBitmap.getHeight(), wbBorderinputRes);
                }
            }else{
                bitmapWB=BorderRenderer.render(context, rawBitmap.getWidth(), rawBitmap.getHeight(), wbBorderinputRes);
            }

            // The border bitmap is stretched on each axis to exactly the image's size before the
            // image is drawn with DST_ATOP.
            Matrix m = new Matrix();
            float sx = (float) rawBitmap.getWidth() / bitmapWB.getWidth();
            float sy = (float) rawBitmap.getHeight() / bitmapWB.getHeight();
            m.postScale(sx,sy);
            Bitmap bblur = Bitmap.createBitmap(rawBitmap.getWidth(), rawBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bblur);
            c.drawBitmap(bitmapWB, m, null);
            if (bitmapWB != null && !bitmapWB.isRecycled()) {
                bitmapWB.recycle();
            }

            // draw the image over the border, keeping only the border's covered area
            Bitmap mask = bblur;
            int maskWidth, maskHeight;
            maskWidth = rawBitmap.getWidth();
            maskHeight = rawBitmap.getHeight();
            Rect destRc = new Rect(0, 0, maskWidth, maskHeight);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            c.drawBitmap(rawBitmap, null, destRc, paint);
            // The composite replaces rawBitmap, while originalBitmap keeps the caller's bitmap so
            // only the composite can be recycled at the end.
            rawBitmap = mask; // bblur
        }

        int fitWidth = rawBitmap.getWidth();
        int fitHeight = rawBitmap.getHeight();
        float scaleWB = 1;
        int rotation = inputRes.rotation;
        // Brings rotation into 0..359, so -90 becomes 270.
        while (rotation < 0) {
            rotation += 360;
        }

        rotation = rotation % 360;
        // Aspect of the image as it will appear: a 1080x1920 image rotated 90 has 1920/1080 =
        // 1.778.
        if (rotation == 90 || rotation == 270){
            scaleWB = fitHeight * 1.0f / fitWidth;
        } else {
            scaleWB = fitWidth * 1.0f / fitHeight;
        }
        
        // 90 and 270 are swapped before they reach the renderer; 0 and 180 pass unchanged.
        if (rotation == 90){
            rotation = 270;
        } else if (rotation == 270){
            rotation = 90;
        }
        
        // Fits the image inside the output. For 1280x720 (1.778), a 4:3 image at 1.333 gets height
        // 720 and width 960. An image at 2.0 gets width 1280 and height 640.
        float maxHW = maxWidth * 1.0f / maxHeigth;
        if (scaleWB <= maxHW) {
            fitHeight = maxHeigth;
            fitWidth = (int) (scaleWB * fitHeight);
        } else {
            fitWidth = maxWidth;
            fitHeight = (int) (fitWidth / scaleWB);
        }
        
        int RADIUS = inputRes.blurRadius;
        // The blur filters always get a radius of at least 1.
        if (RADIUS <= 0) {
            RADIUS = 1;
        }

        int mode = inputRes.mode;

        // region of the fitted image: left, top, right, bottom
        float scaler[] = new float[4];
        scaler[0] = 0;
        scaler[1] = 0;
        // Only the blur modes 3 to 5 use the region; for modes 1 and 2 all four values stay 0.
        if (mode > 2){
            if (maxHeigth != fitHeight) {
                // The top inset is half the free height plus one pixel, as a fraction of the
                // output height. For 1280x720 with fitHeight 320: (720 - 320 + 2) / 2 / 720 = 0.279, and
                // bottom = 0.721.
                scaler[1] = 1.0f * (maxHeigth - fitHeight + 2) / 2 / maxHeigth;
            }
            scaler[3] = 1.0f - scaler[1];
            if (inputRes.mode > 3) {
                if (maxWidth != fitWidth) {
                    // For modes 4 and 5, x is measured in units of the output height, so the right
                    // edge can exceed 1. For 1280x720 with fitWidth 720: left = 281 / 720 = 0.390, right
                    // = 1.778 - 0.390 = 1.388.
                    scaler[0] = 1.0f * (maxWidth - fitWidth + 2) / 2/ maxHeigth;
                }
                scaler[2] = (float) maxWidth / (float) maxHeigth - scaler[0];
            } else {
                if (maxWidth != fitWidth) {
                    // In mode 3 the x values are fractions of the output width. For 1280x720 with
                    // fitWidth 405, left = (1280 - 405 + 2) / 2 / 1280 = 0.343 and right = 0.657.
                    scaler[0] = 1.0f * (maxWidth - fitWidth + 2)/ 2 / maxWidth;
                }
                scaler[2] = 1.0f - scaler[0];
            }
        }
        
        // Plain pass-through filter; in the blur modes it is the first stage of the chain.
        GPUImageFilter gpuImageFilter = new GPUImageFilter();

        Bitmap filterBitmap = null;
        boolean flipHorizontal = inputRes.flipHorizontal;
        boolean flipVertical = inputRes.flipVertical;
        int backgroundColor = inputRes.backgroundColor;
        // Mode 1 fits inside on the resource's colour, and mode 2 crops to fill on black. Modes 3
        // to 5 fit inside, with a blur chain on black when blurDefault is set. Any other mode
        // returns rawBitmap unrendered.
        switch(mode){
            case 1:
                ScaleType scaleType = ScaleType.CENTER_INSIDE;
                filterBitmap = renderWithFilter(rawBitmap, gpuImageFilter, maxWidth, maxHeigth, scaleType, rotation, flipHorizontal, flipVertical, backgroundColor);
                returnBitmap = filterBitmap;
                break;
            case 2:
                ScaleType scaleType2 = ScaleType.CENTER_CROP;
                filterBitmap = renderWithFilter(rawBitmap, gpuImageFilter, maxWidth, maxHeigth, scaleType2, rotation, flipHorizontal, flipVertical,Color.BLACK);
                returnBitmap = filterBitmap;
                break;
            case 3:
                ScaleType scaleType3 = ScaleType.CENTER_INSIDE;
                // The chain runs the pass-through, then horizontal and vertical blur passes, each
                // told the fitted image's region.
                if(inputRes.blurDefault){
                    //blur background
                    FilterChain filterChain = new FilterChain(new ArrayList<GPUImageFilter>());
                    filterChain.init();
                    BlurFilterW gpuImageFastBlurFilterW = BlurFilterW.create(RADIUS);
                    BlurFilterH gpuImageFastBlurFilterH = BlurFilterH.create(RADIUS);
                    gpuImageFastBlurFilterW.setHorizontal();
                    gpuImageFastBlurFilterW.setRegion(scaler[0], scaler[1], scaler[2], scaler[3]);
                    gpuImageFastBlurFilterH.setVertical();
                    gpuImageFastBlurFilterH.setRegion(scaler[0], scaler[1], scaler[2], scaler[3]);
                    
                    filterChain.addFilter(gpuImageFilter);
                    filterChain.addFilter(gpuImageFastBlurFilterW);
                    filterChain.addFilter(gpuImageFastBlurFilterH);
                    
                    backgroundColor = Color.BLACK;
                    filterBitmap = renderWithFilter(rawBitmap, filterChain, maxWidth, maxHeigth, scaleType3, rotation, flipHorizontal, flipVertical, backgroundColor);
                }else{
                    filterBitmap = renderWithFilter(rawBitmap, gpuImageFilter, maxWidth, maxHeigth, scaleType3, rotation, flipHorizontal, flipVertical, backgroundColor);
                }
                
                returnBitmap = filterBitmap;
                break;
            case 4:
            case 5:
                ScaleType scaleType4 = ScaleType.CENTER_INSIDE;
                // Same chain as mode 3, but with the aspect blur filters, which take x values
                // measured in units of output height.
                if(inputRes.blurDefault){
                    //blur background
                    FilterChain filterChain = new FilterChain(new ArrayList<GPUImageFilter>());
                    filterChain.init();
                    AspectBlurFilterW aspectBlurW = AspectBlurFilterW.create(RADIUS);
                    AspectBlurFilterH aspectBlurH = AspectBlurFilterH.create(RADIUS);
                    aspectBlurW.setHorizontal();
                    aspectBlurW.setRegion(scaler[0], scaler[1], scaler[2], scaler[3]);
                    aspectBlurH.setVertical();
                    aspectBlurH.setRegion(scaler[0], scaler[1], scaler[2], scaler[3]);
                    
                    filterChain.addFilter(gpuImageFilter);
                    filterChain.addFilter(aspectBlurW);
                    filterChain.addFilter(aspectBlurH);
                    
                    backgroundColor = Color.BLACK;
                    filterBitmap = renderWithFilter(rawBitmap, filterChain, maxWidth, maxHeigth, scaleType4, rotation, flipHorizontal, flipVertical, backgroundColor);
                }else{
                    filterBitmap = renderWithFilter(rawBitmap, gpuImageFilter, maxWidth, maxHeigth, scaleType4, rotation, flipHorizontal, flipVertical, backgroundColor);
                }
                
                returnBitmap = filterBitmap;
                break;
            default:
                returnBitmap = rawBitmap;
                break;
        }
        
        // A new live result is kept, and the border composite is recycled; the caller's bitmap is
        // never recycled here. If rendering returned nothing new, rawBitmap is returned instead,
        // and that may be the composite.
        if (returnBitmap != null && !returnBitmap.isRecycled() && returnBitmap != rawBitmap) {
            if (rawBitmap != originalBitmap) {
                rawBitmap.recycle();
            }
        } else {
            returnBitmap = rawBitmap;
        }
        return returnBitmap;
    }

    /**
     * Renders the bitmap through the filter into an offscreen maxWidth x maxHeight bitmap. On any
     * failure the input comes back unchanged unless a result was already read. The input is never
     * recycled here.
     */
    private static Bitmap renderWithFilter(Bitmap rawBitmap,
            final GPUImageFilter filter, final int maxWidth, final int maxHeigth,
            final ScaleType scaleType, final int rotation,
            final boolean flipHorizontal, final boolean flipVertical,final int backgroundColor) {
        Bitmap returnBitmap = null;

        if (rawBitmap != null && !rawBitmap.isRecycled()){
            GPUVideoRenderer gpuComposer = null;
            ImageComposer gpuImageComposer = null;

            try {
                gpuComposer = new GPUVideoRenderer(
                        null,
                        filter,
                        rawBitmap.getWidth(), 
                        rawBitmap.getHeight(), 
                        maxWidth,
                        maxHeigth);

                // The colour is turned into 0..1 floats with alpha forced to 1: 0xFF336699 gives
                // 0.2, 0.4, 0.6.
                gpuComposer.setBackgroundColor(Color.red(backgroundColor)*1.0f/255, Color.green(backgroundColor)*1.0f/255, Color.blue(backgroundColor)*1.0f/255, 1.0f);
                gpuComposer.setBitmapMode(true);
                gpuComposer.setImageBitmap(rawBitmap);
                gpuComposer.setScaleType(scaleType);
                {
                    Rotation rotationMode = Rotation.NORMAL;
                    if (rotation == 90) {
                        rotationMode = Rotation.ROTATION_90;
                    } else if (rotation == 180) {
                        rotationMode = Rotation.ROTATION_180;
                    } else if (rotation == 270) {
                        rotationMode = Rotation.ROTATION_270;
                    } 
                    // The vertical flag is passed inverted, so an unflipped resource asks the
                    // renderer for a vertical flip.
                    gpuComposer.setRotationAndFlip(rotationMode, flipHorizontal, !flipVertical);
                }

                gpuImageComposer = new ImageComposer(maxWidth,maxHeigth);
                gpuImageComposer.setRenderer(gpuComposer);
                returnBitmap = gpuImageComposer.getBitmap();

                // The result has already been read into returnBitmap, so the GPU images and the
                // composer can be released before the filter.
                gpuComposer.deleteImages();
                gpuImageComposer.destroy();
                gpuComposer = null;
                gpuImageComposer = null;
                // filter.destroy() runs on success and on both failure paths.
                filter.destroy();
                rawBitmap = returnBitmap;
            } catch (Exception e) {
                try{
                    filter.destroy();
                    if (gpuComposer != null){
                        gpuComposer.deleteImages();
                    }
                    if (gpuImageComposer != null){
                        gpuImageComposer.destroy();
                    }
                    if (returnBitmap != null){
                        rawBitmap = returnBitmap;
                    }
                } catch(Throwable te){
                    // cleanup failures are ignored
                }
            } catch (Throwable e){
                try {
                    filter.destroy();

                    if (gpuComposer != null) {
                        gpuComposer.deleteImages();
                    }

                    if (gpuImageComposer != null) {
                        gpuImageComposer.destroy();
                    } 
                } catch (Throwable te) {
                    // cleanup failures are ignored
                }
                if (returnBitmap != null) {
                    rawBitmap = returnBitmap;
                }
            }
        }

        return rawBitmap;
    }
    
    /**
     * atTime is in milliseconds and is clamped to [0, duration] before the grab. A missing or zero
     * duration, or any exception, gives null. The retriever is released on every path.
     */
    public static Bitmap getVideoFrame(String path, int atTime) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;
        try {
            if (path == null) {
                return null;
            }
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);

            String durationS = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            
            int duration = 0;
            if (durationS != null){
                duration = Integer.parseInt(durationS);
            }
            
            if (duration > 0) {
                int rotation = 0;
                String rotationS = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotationS != null){
                    rotation = Integer.parseInt(rotationS);
                }
                
                if (atTime < 0){
                    atTime = 0;
                } else if (atTime > duration){
                    atTime = duration;
                }
                
                // The long multiply avoids int overflow: 3,000,000 ms is 3e9 microseconds.
                // OPTION_PREVIOUS_SYNC returns the sync frame at or before that time.
                bitmap = retriever.getFrameAtTime(atTime * 1000L,MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }
    
    /**
     * Writes the bitmap as a PNG at path. It creates the parent folders when they are missing, or
     * deletes an existing file at path. Null paths and null or recycled bitmaps are ignored.
     */
    public static void saveBitmap(String path, Bitmap bitmap, boolean recycle) {
        if (TextUtils.isEmpty(path) || bitmap == null || bitmap.isRecycled())
            return;
        int index = path.lastIndexOf(File.separator);
        String filePathBack = path.substring(0, index);
        try {
            File dir = new File(filePathBack);
            if (!dir.exists()) {
                dir.mkdirs();
            } else {
                File file = new File(path);
                if (file.exists())
                    file.delete();
            }
        } catch (Exception e) {
        }
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value has no effect. Encoding into memory first
                // means the file is opened only once there are bytes to write.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] buffer = baos.toByteArray();
                int size = buffer.length;
                FileOutputStream outStream = new FileOutputStream(path);
                try {
                    outStream.write(buffer, 0, size);
                } finally {
                    outStream.close();
                }
                baos.close();
                // The caller's bitmap is recycled only after a successful write; on an exception
                // it stays usable.
                if (recycle == true)
                    bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the finished request off the queue and, while still holding the lock, starts the next
     * batch. An empty queue clears scheduled instead.
     */
    final void onRequestFinished(ImageRequest request) {
        if (request != null && pendingRequests != null) {
            synchronized (pendingRequests) {
                if (request != null) {
                    pendingRequests.remove(request);
                }
                if (pendingRequests.size() > 0) {
                    dispatch();
                } else {
                    scheduled = false;
                }
            }
        }
    }

    /**
     * A blurred copy of the bitmap (each pixel a weighted mean of those within radius); the input
     * stays as it is. Null for a null or recycled bitmap.
     */
    static Bitmap blur(Bitmap bitmap, int radius) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 720x720 bitmap needs 518,400 ints, about 2 MB, besides the copy
        // that is returned.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        GPUImageNativeLibrary.blur(pixels, width, height, radius);
        // The native call works on the array in place, and the copy is always ARGB_8888 whatever
        // the input's config.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
