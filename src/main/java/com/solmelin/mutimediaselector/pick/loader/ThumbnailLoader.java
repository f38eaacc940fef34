/*
 * Process-wide thumbnail loader. loadThumbnail returns a cached bitmap for the item's path, or for
 * the path looked up by id. On a miss it queues the request and calls dispatchRequests, which
 * submits as many pending requests as there are idle core threads in a pool sized to the CPU
 * count. Each LoadTask caches its bitmap and posts it to a LoadResultHandler, which removes the
 * request from pendingRequests and dispatches again until the list empties. pendingRequests is
 * locked on itself and the cache on its own monitor.
 */
package com.solmelin.mutimediaselector.pick.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.mutimediaselector.pick.loader.jniNative.LoaderUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 描述：时间轴图片加载(backed by a LRU Cache)
 */
@SuppressLint("HandlerLeak")
public final class ThumbnailLoader {
    /**
     * 缓存目录
     */
    public String tempDir = Environment.getExternalStorageDirectory() + "/temp";
    
    /*
     * global cache storage use LRU Cache
     */
    LruCache<String, Bitmap> cache = null;
    
    /**
     * Set once by release; it stops a second release and makes prunePendingRequests do nothing.
     */
    private boolean released = false;
    
    /*
     * global execute storage use ThreadPoolExecute
     */
    private ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors
            .newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    
    /*
     * global pending request storage use queue
     */
    ArrayList<LoadRequest> pendingRequests = new ArrayList<LoadRequest>();
    
    /*
     * 正在执行的任务
     */
    List<LoadRequest> activeRequests = Collections.synchronizedList(new ArrayList<LoadRequest>());
    
    /*
     * a flag if dispatch request is scheduled
     */
    boolean scheduled = false;
    
    /*
     * 已缓存的图片id
     */
    HashSet<String> cachedKeys;
    
    /**
     * 生成缩略图的宽度
     */
    int thumbWidth = 0;
    
    /**
     * 生成缩略图的高度
     */
    private int thumbHeight = 0;
    
    /*
     * 加载工具
     */
    LoaderUtils loaderUtils = null;
    
    /*
     * whether the loader is initialized
     */
    boolean initialized = false;
    
    public ThumbnailLoader()
    {
        // Budget is a quarter of the max heap in kilobytes, the unit BitmapLruCache.sizeOf uses; a
        // 256 MB heap gives 262144 KB and a 65536 KB cache.
        int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 4;
        // If construction fails, cache and cachedKeys stay null; getCachedBitmap then returns null
        // and LoadTask skips caching.
        try
        {
            cache = new BitmapLruCache(this, cacheSize);
            cachedKeys = new HashSet<String>();
        } catch (Exception e)
        {
            e.printStackTrace();
        } catch (Throwable t)
        {
            t.printStackTrace();
        }
    }

    /**
     * 描述：清除无用请求
     */
    public final void prunePendingRequests()
    {
        if (released || pendingRequests == null || activeRequests == null)
        {
            return;
        }
        
        synchronized(pendingRequests)
        {
            int i = 0;
            while (i < pendingRequests.size())
            {
                LoadRequest req = pendingRequests.get(i);
                // Keeps only requests a running task currently holds; every other queued request
                // is dropped.
                if (req != null && !activeRequests.contains(req))
                {
                    // remove() matches by LoadRequest.equals (same getId(), case ignored), and the
                    // shift moves the next entry into slot i.
                    pendingRequests.remove(req);
                    // don't increment i
                    continue;
                }
                i++;
            }
        }
    }

    /**
     * 回收相关对象
     */
    public final void release()
    {
        if (released)
        {
            return;
        }
        released = true;

        if (executor != null)
        {
            try
            {
                // shutdownNow interrupts running LoadTasks and discards queued ones, so their
                // handlers may receive no message.
                executor.shutdownNow();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                executor = null;
            }
        }
        if (cache != null)
        {
            cache.evictAll();
            cache = null;
        }
        if (pendingRequests != null)
        {
            pendingRequests.clear();
            pendingRequests = null;
        }
        if (activeRequests != null)
        {
            activeRequests.clear();
            activeRequests = null;
        }
        // Clearing the singleton makes the next getInstance build a fresh loader with a new pool
        // and cache.
        instance = null;
    }

    /**
     * 描述：如果调用了释放，必须再次调用创建.
     */
    public final boolean isReleased()
    {
        return released;
    }

    private static ThumbnailLoader instance = new ThumbnailLoader();
    
    public static ThumbnailLoader getInstance()
    {
        if (instance == null)
        {
            instance = new ThumbnailLoader();
        }
        return instance;
    }

    /**
     * 描述：载入缩略图
     */
    public final Bitmap loadThumbnail(final Context context,
            final LHHMediaItemRes mediaItem, int width, int height,
            final BitmapCallback cb)
    {
        Bitmap bitmap = null;
        final LoadRequest request = new LoadRequest(context, mediaItem, cb);
        
        // The cache key is getPath(), falling back to the path looked up by id. If both are null, nothing is queued
        // and null is returned.
        String imgUrlMark = mediaItem.getPath();
        if (imgUrlMark == null)
        {
            imgUrlMark = request.getFilePath();
            if (imgUrlMark == null)
            {
                return null;
            }
        }
        
        // how big do we need the thumbnail to be?
        thumbWidth = width;
        // Like thumbWidth above, sizes live on the shared instance; LoadTask reads thumbWidth when
        // it runs, so each task uses the width from the latest call rather than its own.
        thumbHeight = height;
        
        // if a cached thumbnail exists, use it
        if (imgUrlMark != null)
        {
            bitmap = getCachedBitmap(imgUrlMark);
        }
        // A recycled cached bitmap counts as a miss and is queued for reload.
        if (bitmap == null || bitmap.isRecycled())
        {
            String url = request.getMediaItem().getPath();
            if (url == null)
            {
                url = request.getFilePath();
                if (url == null) {
                    return bitmap;
                }
            }
            if (!TextUtils.isEmpty(url))
            {
                synchronized(pendingRequests)
                {
                    // Remove then add moves an earlier request for the same id to the end, so one
                    // item is queued once and the newest callback replaces the old one.
                    pendingRequests.remove(request);
                    pendingRequests.add(request);
                }
                dispatchRequests();
            }
        }
        
        return bitmap;
    }

    /**
     * Submits pending requests from the front of the list, up to the number of idle core threads;
     * they stay in pendingRequests until their LoadResultHandler removes them.
     */
    final void dispatchRequests()
    {
        scheduled = true;
        if (executor.getActiveCount() < executor.getCorePoolSize())
        {
            // limit maximum number of pending tasks
            int maxQueueSize = executor.getCorePoolSize() - executor.getActiveCount();
            
            synchronized(pendingRequests)
            {
                // With no thread busy, entries left in activeRequests are stale and are cleared so
                // their requests can be submitted again.
                if (executor.getActiveCount() == 0)
                {
                    activeRequests.clear();
                }
                
                // Both branches submit min(size, maxQueueSize) entries: with 4 core threads and 1
                // busy the limit is 3, so 5 pending submit the first 3 and 2 pending submit both.
                if (pendingRequests.size() < maxQueueSize){
                    for (LoadRequest it : pendingRequests)
                    {
                        submitRequest(it);
                    }
                } else {
                    for (int i = 0; i < pendingRequests.size() && i < maxQueueSize; i++)
                    {
                        submitRequest(pendingRequests.get(i));
                    }
                }
            }
        }
    }

    private void submitRequest(LoadRequest request)
    {
        // Skips a request whose id a running task already holds, matched through
        // LoadRequest.equals.
        if (!activeRequests.contains(request))
        {
            try
            {
                // A Handler built without a Looper binds to the calling thread's Looper, so
                // results arrive on whichever thread ran dispatchRequests.
                LoadResultHandler handler = new LoadResultHandler(this, request);
                executor.execute(new LoadTask(this, request, handler));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    
    Bitmap getCachedBitmap(String fraName)
    {
        if (fraName == null ||
                fraName.equalsIgnoreCase("") ||
                cache == null)
        {
            return null;
        }

        Bitmap bitmap = null;
        synchronized(cache)
        {
            bitmap = cache.get(fraName);
            if (bitmap != null)
            {
                // replace cached bitmap in LRU list
                cache.remove(fraName);
                cache.put(fraName, bitmap);
            }
        }
        return bitmap;
    }
}
