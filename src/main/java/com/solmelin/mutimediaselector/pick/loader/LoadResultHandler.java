/*
 * Handles the message a LoadTask posts when a load ends, on the looper this handler was bound to.
 * While the loader is still reachable, it drops the finished request from pendingRequests, then
 * dispatches more or clears scheduled. Finally it passes the bitmap in msg.obj to the request's
 * callback with a prefixed id.
 */
package com.solmelin.mutimediaselector.pick.loader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

import java.lang.ref.WeakReference;

/**
 * 描述：加载结果
 */
final class LoadResultHandler extends Handler
{
    /**
     * Held weakly; if the loader is gone, the list bookkeeping is skipped but the callback still
     * runs.
     */
    private final WeakReference<ThumbnailLoader> ownerRef;
    private LoadRequest request;
    
    public LoadResultHandler(ThumbnailLoader owner, LoadRequest request)
    {
        this.ownerRef = new WeakReference<ThumbnailLoader>(owner);
        this.request = request;
    }
    
    @Override
    public final void handleMessage(Message msg) 
    {
        if (this.request == null)
        {
            return;
        }
        
        ThumbnailLoader owner = ownerRef.get();
        if (owner != null)
        {
            String url = request.getMediaItem().getPath();
            if (url == null)
            {
                url = request.getFilePath();
            }
            if (request != null && !TextUtils.isEmpty(url) && owner.pendingRequests != null)
            {
                synchronized(owner.pendingRequests)
                {
                    if (request != null)
                    {
                        // remove matches by id, so the first pending request for this item goes,
                        // even with another callback.
                        owner.pendingRequests.remove(request);
                    }
                    // Dispatching from here chains batches of loads; with none left, scheduled
                    // turns false.
                    if (owner.pendingRequests.size() > 0)
                    {
                        owner.dispatchRequests();
                    }
                    else
                    {
                        owner.scheduled = false;
                    }
                }
            }
        }
        
        LHHMediaItemRes videoItem = request.getMediaItem();
        if (null != videoItem)
        {
            if (videoItem instanceof LHHVideoMediaItem)
            {
                // Prefix separates video from image ids: id 42 arrives as V42 or I42.
                request.getCallback().onBitmapLoaded((Bitmap)msg.obj,"V"+ request.getImageId());
            }
            else
            {
                request.getCallback().onBitmapLoaded((Bitmap)msg.obj,"I"+ request.getImageId());
            }
        }else{
            request.getCallback().onBitmapLoaded((Bitmap)msg.obj,request.getImageId());
        }
    }
}
