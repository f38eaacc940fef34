/*
 * Process-wide bitmap cache and loader: callers look up decoded images by path in an LRU cache
 * and, on a miss, queue a load request that runs on a fixed thread pool. enqueue puts requests in
 * pendingTasks, and dispatchTasks starts as many as there are idle core threads. finishRequest
 * removes each finished request and dispatches again until the queue is empty, which clears the
 * dispatching flag. buildBitmap turns a media resource into a rotated, bordered and optionally
 * square-padded thumbnail, and applyFilter runs a GPU filter over a bitmap. release tears down the
 * pool, cache and queues and drops the singleton, so getInstance builds a new one.
 */
package org.cynefen.slideshow.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.solmelin.instafilter.FilterBitmapUtil;
import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.filter.blur.impl.BitmapBlur;
import com.solmelin.lib.filter.gpu.GPUFilterType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.cynefen.slideshow.border.BorderRenderer;
import org.cynefen.slideshow.border.WBBorderRes;
import org.cynefen.slideshow.save.VideoConvertConfig;

public final class BitmapCache {
    /**
     * Created eagerly; release sets it to null and getInstance lazily rebuilds it.
     */
    private static BitmapCache instance = new BitmapCache();
    /**
     * Null if building the LRU cache failed or after release; every access checks for that.
     */
    private LruCache<String, Bitmap> cache = null;
    private boolean released = false;
    private ThreadPoolExecutor executor = null;
    /**
     * Queue of waiting and in-flight requests, and also the lock for queue changes and
     * dispatching. Started requests stay here until finishRequest removes them.
     */
    ArrayList<ImageRequest> pendingTasks = new ArrayList<ImageRequest>();
    /**
     * Requests that startTask skips; cleared whenever dispatchTasks finds no active thread.
     */
    ArrayList<ImageRequest> runningTasks = new ArrayList<ImageRequest>();
    /**
     * Set by dispatchTasks and cleared only by finishRequest when the queue empties.
     */
    boolean dispatching = false;
    /**
     * Side length used both for scaled decoding and for the square canvas in buildBitmap.
     */
    private int thumbSize = VideoConvertConfig.videoWidth;
    private int limit = 50;

    private BitmapCache() {
        // Pool size is the processor count but at least 4: 2 cores give 4 threads, 8 cores give 8.
        int i = Runtime.getRuntime().availableProcessors();
        if (i < 4)
            i = 4;
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(i);
        // maxMemory is in bytes, so this is the heap limit in kilobytes, and a quarter of it goes
        // to the cache: a 256 MB limit gives 262144, then 65536.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory()
                / 1024);
        cacheSize = cacheSize / 4;
        // A failure here is only logged and leaves cache null, so the object then works without
        // caching.
        try {
            cache = new BitmapLruCache(this, cacheSize);
        } catch (Exception e1) {
            e1.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once; later calls do nothing. shutdownNow interrupts running loads, and the lists are
     * nulled so enqueue and finishRequest stop doing anything.
     */
    public final void release() {
        if (!released) {
            released = true;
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
                // evictAll passes every entry through the LRU cache's entryRemoved callback before
                // the reference is dropped.
                cache.evictAll();
                cache = null;
            }
            if (pendingTasks != null) {
                pendingTasks.clear();
                pendingTasks = null;
            }
            if (runningTasks != null) {
                runningTasks.clear();
                runningTasks = null;
            }
            // This object stays released; the next getInstance builds a fresh cache.
            instance = null;
        }
    }

    public final boolean isReleased() {
        return released;
    }

    /**
     * True while queued requests are being started or run.
     */
    public final boolean isBusy() {
        return dispatching;
    }

    /**
     * Not synchronized; the lazy rebuild only matters after release.
     */
    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * Null keys, null bitmaps and recycled bitmaps are ignored.
     */
    public final void putBitmap(String imagePath, Bitmap bitmap) {
        if ((imagePath != null) && (bitmap != null) && (!bitmap.isRecycled())) {
            cacheBitmap(imagePath, bitmap);
        }
    }

    /**
     * A recycled bitmap still in the cache is reported as a miss but is not removed.
     */
    public final Bitmap getBitmap(String path) {
        Object bitmap = findCached(path);
        if ((bitmap != null) && (((Bitmap) bitmap).isRecycled()))
            bitmap = null;

        return (Bitmap) bitmap;
    }

    /**
     * On a hit, returns the cached bitmap and calls the callback synchronously on the calling
     * thread; on a miss, queues a request so the callback fires later from the load. The lookup
     * key is filterPath when a real filter is set, otherwise the path from buildCachePath. A null
     * resource gives the callback null and returns null.
     */
    @SuppressLint("HandlerLeak")
    public final Bitmap loadImage(Context context,
                                  VideoImageRes imageResNew,
                                  BitmapCallback callback,
                                  boolean isReverse) {
        if (imageResNew == null)
        {
            if (callback != null) {
                callback.onBitmapLoaded(null);
            }
            return null;
        }
        Bitmap newCachedBitmap = null;
        ImageRequest imageResOld = new ImageRequest(context, imageResNew, callback);
        imageResOld.setDeferred(isReverse);
        String resCachePath = imageResNew.buildCachePath();
        FilterEffect filterEffect = null;
        // A null cache path skips the lookup, so the request is always queued.
        if (resCachePath != null)
        {
            filterEffect = imageResNew.filterRes;
            if ((filterEffect != null) &&
                    (filterEffect.getFilterType() != GPUFilterType.NOFILTER)) {
                String oldFilterPath = imageResNew.filterPath;
                // With a filter but no filterPath the lookup is skipped and the image is loaded
                // again.
                if (oldFilterPath != null)
                    newCachedBitmap = findCached(oldFilterPath);
            } else {
                newCachedBitmap = findCached(resCachePath);
            }
        }
        // A recycled hit counts as a miss and is reloaded.
        if ((newCachedBitmap == null) || (newCachedBitmap.isRecycled()))
            enqueue(imageResOld);
        else {
            if (callback != null) {
                imageResNew.buildCachePath();
                callback.onBitmapLoaded(newCachedBitmap);
            }
        }
        return newCachedBitmap;
    }

    /**
     * Same hit-or-queue logic keyed by the raw path, with isAsset stored in the request. Unlike
     * loadImage, a null path returns null without calling the callback.
     */
    public final Bitmap loadImageFromPath(Context context,
                                          String pathNew,
                                          boolean isAsset,
                                          BitmapCallback callback,
                                          boolean isReverse) {
        Object oldCache = null;
        if ((pathNew == null)) {
            return null;
        }
        ImageRequest imageOld = new ImageRequest(context, pathNew, isAsset, callback);
        imageOld.setDeferred(isReverse);
        oldCache = findCached(pathNew);
        if ((oldCache == null) || (((Bitmap) oldCache).isRecycled()))
            enqueue(imageOld);
        else {
            if (callback != null) {
                callback.onBitmapLoaded((Bitmap) oldCache);
            }
        }
        return ((Bitmap) (oldCache));
    }

    /**
     * Requests with no path even after resolvePath, or with an empty path, are dropped without any
     * callback.
     */
    private void enqueue(ImageRequest request) {
        if (pendingTasks == null) {
            return;
        }
        String path = request.getPath();
        if (path == null) {
            path = request.resolvePath();
            if (path == null) {
                return;
            }
        }
        if (!TextUtils.isEmpty(path)) {
            synchronized (pendingTasks) {
                // indexOf relies on ImageRequest equality, so an equal request already queued is
                // merged with this one.
                int k = pendingTasks.indexOf(request);
                ImageRequest existing;
                if (k >= 0) {
                    existing = pendingTasks.get(k);
                    if (existing != null) {
                        // Keep a callback of either request on both, since the queued one may be
                        // running already and the newer one replaces it in the queue
                        if ((existing.getCallback() == null)
                                && (request.getCallback() != null)) {
                            existing.setCallback(request.getCallback());
                        }
                        if ((request.getCallback() == null)
                                && (existing.getCallback() != null)) {
                            request.setCallback(existing.getCallback());
                        }
                    }
                }
                // Removing and re-adding moves the request to the back of the queue in place of an
                // equal older entry.
                pendingTasks.remove(request);
                pendingTasks.add(request);
            }
            // The dispatching flag stops nested dispatches. Only finishRequest resets it, once the
            // queue is empty.
            if (!dispatching) {
                dispatchTasks();
            }
        }
    }

    /**
     * Starts up to the number of idle core threads from the front of the queue: with 4 core
     * threads, 1 active and 5 pending, freeThreads is 3 and the first three start. When no thread
     * is free, nothing starts, but dispatching stays set.
     */
    final void dispatchTasks() {
        dispatching = true;
        if (executor.getActiveCount() < executor.getCorePoolSize()) {
            int freeThreads = executor.getCorePoolSize() - executor.getActiveCount();
            synchronized (pendingTasks) {
                // With no active thread, entries in runningTasks no longer block startTask.
                if (executor.getActiveCount() == 0) {
                    runningTasks.clear();
                }
                if (pendingTasks.size() < freeThreads) {
                    Iterator<ImageRequest> iterator = pendingTasks.iterator();
                    while (iterator.hasNext()) {
                        startTask(iterator.next());
                    }
                } else {
                    for (int i = 0; i < freeThreads; i++) {
                        if (i < pendingTasks.size()) {
                            startTask(pendingTasks.get(i));
                        }
                    }
                }
            }

        }
    }

    /**
     * Wraps the request in an ImageLoadTask with a ResultHandler and hands it to the pool. If
     * submission throws, the error is logged and the callback receives null, so the caller is not
     * left waiting.
     */
    private void startTask(ImageRequest imageReq) {
        if (imageReq == null) {
            return;
        }
        if (runningTasks.contains(imageReq)) {
            return;
        }
        try {
            ResultHandler resultHandler = new ResultHandler(this,
                    imageReq);
            executor.execute(new ImageLoadTask(this, imageReq,
                    resultHandler));
        } catch (Exception e) {
            e.printStackTrace();
            if (imageReq.getCallback() != null) {
                imageReq.getCallback().onBitmapLoaded(null);
            }
        }
    }

    /**
     * Stores bitmap under key and recycles the bitmap it replaces, so callers must stop drawing
     * the old one. Storing the same instance again does nothing; if key held B1 and B2 is stored,
     * B1 is recycled after the put.
     */
    final void cacheBitmap(String key, Bitmap bitmap) {
        Bitmap oldBitmap = findCached(key);
        if ((key == null)
                || ((oldBitmap != null)
                && (!oldBitmap.isRecycled()) && (oldBitmap == bitmap)))
            return;
        if ((bitmap == null) || (cache == null))
            return;
        // Reads and writes all lock the cache object, matching findCached.
        synchronized (cache) {
            cache.put(key, bitmap);
        }
        if ((oldBitmap != null) && (oldBitmap != bitmap)) {
            oldBitmap.recycle();
        }
    }

    /**
     * Null or empty paths and a missing cache give null. The returned bitmap may be recycled, so
     * callers check isRecycled.
     */
    private Bitmap findCached(String path) {
        if ((path == null) || (path.equalsIgnoreCase("")))
            return null;
        else if (cache == null)
            return null;
        Bitmap bitmap = null;
        synchronized (cache) {
            bitmap = cache.get(path);
            if (bitmap != null) {
                // Re-insert to mark the entry as recently used
                cache.remove(path);
                cache.put(path, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Builds the display bitmap for a resource. An existing icon file is decoded and returned as
     * is, skipping every later step. Otherwise the media file is decoded scaled to thumbSize,
     * rotated, optionally framed with a border and, when blurEnabled is set and the image is not
     * square, centered on a square background. An exception while decoding or rotating returns
     * null.
     */
    public final Bitmap buildBitmap(Context context, VideoImageRes imageRes) {
        Bitmap result = null;
        if (imageRes == null)
            return result;
        String iconPath = imageRes.iconPath;
        String strPath = null;
        int rotation = 0;
        if ((iconPath != null) && (new File(iconPath).exists())) {
            try {
                result = BitmapFactory.decodeFile(iconPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            strPath = imageRes.getMediaPath();
            // The value from getMediaType is used as the rotation angle in degrees.
            rotation = imageRes.getMediaType();
        }
        if (strPath == null)
            return result;

        try {

            result = BitmapLoader.decodeScaled(strPath, thumbSize);

            if (rotation != 0) {
                Matrix matrix = new Matrix();
                int width = result.getWidth();
                int height = result.getHeight();
                matrix.setRotate(rotation);
                // createBitmap can return the source itself, so the source is recycled only when a
                // different bitmap came back.
                Bitmap rotationImage = Bitmap.createBitmap(
                        result, 0, 0, width, height,
                        matrix, true);
                if ((result != rotationImage) && (result != null)
                        && (!result.isRecycled()))
                    result.recycle();

                result = rotationImage;
            }
        } catch (Exception e) {
            return null;
        }

        if ((imageRes.border != null) && (result != null)) {
            Bitmap bitmapBorder = null;
            // Any border type other than IMAGE, including null, is drawn by BorderRenderer at the
            // photo's size; IMAGE borders use the resource's own bitmap.
            if ((imageRes.border.getBorderType() == null)
                    || (imageRes.border.getBorderType() != WBBorderRes.BorderType.IMAGE)) {
                bitmapBorder = BorderRenderer.render(context, result.getWidth(),
                        result.getHeight(), imageRes.border);
            } else {
                bitmapBorder = imageRes.border.getBorderBitmap();
            }
            Matrix matrix = new Matrix();
            // The border is scaled on each axis to the photo's size: a 360x480 border on a 720x960
            // photo scales by 2 and 2.
            matrix.postScale(result.getWidth() / (float) bitmapBorder.getWidth(), result.getHeight() / (float) bitmapBorder.getHeight());
            Bitmap borderImage = Bitmap.createBitmap(result.getWidth(), result.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(borderImage);
            canvas.drawBitmap(bitmapBorder, matrix, null);
            // The border bitmap is recycled once it has been copied into borderImage.
            if ((bitmapBorder != null) && (!bitmapBorder.isRecycled())) {
                bitmapBorder.recycle();
            }
            bitmapBorder = borderImage;

            Rect startRect = new Rect(0, 0, result.getWidth(), result.getHeight());
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // DST_ATOP keeps border pixels where the border is opaque and shows the photo through
            // its transparent parts, with the photo's alpha as the result's alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            canvas.drawBitmap(result, null, startRect, paint);

            // The photo is recycled and the framed copy takes its place.
            result.recycle();
            result = bitmapBorder;
        }

        // Square, unblurred or recycled results are returned without padding.
        if ((!imageRes.blurEnabled) || (result == null)
                || (result.isRecycled())
                || (result.getHeight() == result.getWidth())) {
            return result;
        }

        // Center the image on a square canvas filled with a blurred crop or a plain color
        Bitmap bitmapStart = Bitmap.createBitmap(thumbSize, thumbSize,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapStart);

        if (imageRes.blurDefault) {
            // The blur source is at most 200 pixels square and no larger than thumbSize: thumbSize
            // 720 gives 200x200, thumbSize 150 gives 150x150.
            int max = 0;
            if (bitmapStart.getWidth() < 200) {
                max = bitmapStart.getWidth();
            } else {
                max = 200;
            }
            if (bitmapStart.getHeight() < max) {
                max = bitmapStart.getHeight();
            }
            Bitmap bitmapBackground = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
            Canvas backgroundCanvas = new Canvas(bitmapBackground);
            // For a portrait photo the central square is cropped: 600x800 gives y 100 and rows 100
            // to 700.
            int y = (result.getHeight() - result.getWidth()) / 2;
            Rect startRect = new Rect(0, y, result.getWidth(), y + result.getWidth());
            int offset = max;
            // For a landscape photo the crop is horizontal instead: 800x600 gives offset 100 and
            // columns 100 to 700.
            if (result.getWidth() > result.getHeight())
                offset =
                        (result.getWidth() - result.getHeight()) / 2;
            Rect bitmapRect = null;
            if (result.getWidth() > result.getHeight())
                bitmapRect = new Rect(offset, 0, offset + result.getHeight(), result.getHeight());
            else
                bitmapRect = startRect;

            // The crop is shrunk into the small square before blurring, then the blurred result is
            // stretched to thumbSize.
            backgroundCanvas.drawBitmap(result, bitmapRect,
                    new Rect(0, 0, max, max), null);
            long st = System.currentTimeMillis();
            Bitmap bitmap = BitmapBlur.blur(bitmapBackground);
            long et = System.currentTimeMillis();
            // If blurring returns nothing usable, the canvas stays transparent behind the photo.
            if ((bitmap != null) && (!bitmap.isRecycled())) {
                Rect sourceRect = new Rect(0, 0, max, max);
                Rect destRect = new Rect(0, 0, thumbSize,
                        thumbSize);
                canvas.drawBitmap(bitmap, sourceRect, destRect, null);
                bitmap.recycle();
            }
        } else {
            canvas.drawColor(imageRes.backgroundColor);
        }

        // The photo is centered: a 540x720 result on a 720 canvas lands at x 90, y 0. A side
        // larger than thumbSize gives a negative offset and is clipped.
        canvas.drawBitmap(result, (thumbSize - result.getWidth()) / 2,
                (thumbSize - result.getHeight()) / 2, null);

        if ((result != null) && (!result.isRecycled())) {
            result.recycle();
        }
        result = bitmapStart;

        return result;
    }

    /**
     * Returns the input unchanged when it is null or recycled, when the resource is null, or when
     * no real filter is set. Otherwise returns the filtered copy from FilterBitmapUtil, or the
     * input if that copy is null or recycled. The input is not recycled here, so callers own both
     * bitmaps.
     */
    public static Bitmap applyFilter(Context context, Bitmap bitmap,
                                     VideoImageRes imageRes) {
        if ((bitmap != null) && (!bitmap.isRecycled()) && (imageRes != null)) {
            FilterEffect filterEffect = imageRes.filterRes;
            if (filterEffect != null) {
                if (filterEffect.getFilterType() == GPUFilterType.NOFILTER) {
                    return bitmap;
                }
            } else {
                return bitmap;
            }
            if (filterEffect != null) {
                long st = System.currentTimeMillis();
                Bitmap newBitmap = FilterBitmapUtil.applyFilter(context,
                        bitmap, filterEffect.getFilterType());
                if ((newBitmap != null) && (!newBitmap.isRecycled())) {
                    bitmap = newBitmap;
                }
                long et = System.currentTimeMillis();
            }
        }
        return bitmap;
    }

    // Removes a finished request and dispatches the next pending ones
    static void finishRequest(BitmapCache owner, ImageRequest request) {
        if (request != null && owner.pendingTasks != null) {
            synchronized (owner.pendingTasks) {
                if (request != null) {
                    owner.pendingTasks.remove(request);
                }
                // dispatchTasks runs while this lock is held; Java monitors are reentrant, so its
                // own synchronized block does not wait. Once the queue is empty, the flag is
                // cleared and the next enqueue dispatches again.
                if (owner.pendingTasks.size() > 0) {
                    owner.dispatchTasks();
                } else {
                    owner.dispatching = false;
                }
            }
        }
    }
}
