package com.solmelin.mutimediaselector.pick.loader;

import android.graphics.Bitmap;
import android.os.Message;

/**
 * 描述：在线程池中加载图片
 */
final class LoadTask implements Runnable
{
    final ThumbnailLoader owner;
    final LoadResultHandler handler;
    final LoadRequest request;
    
    LoadTask(ThumbnailLoader owner, LoadRequest request, LoadResultHandler rh)
    {
        this.owner = owner;
        this.request = request;
        this.handler = rh;
    }
    
    @Override
    public final void run() 
    {
        try
        {
            if (owner.activeRequests != null)
            {
                // The request is marked active before decoding, so prune and submit treat it as
                // running.
                owner.activeRequests.add(request);
            }
            
            // Widths under 90 become 90. Widths over 200 are cut to 80% for this task only,
            // so 300 gives 240 on every task.
            int width = owner.thumbWidth;
            if (width < 90)
            {
                width = 90;
            }
            if (width > 200)
            {
                width = (int) (0.8 * width);
            }
            
            Bitmap bitmap = request.getMediaItem().loadThumbnail(request.getContext(), width);
            
            if (owner.activeRequests != null)
            {
                owner.activeRequests.remove(request);
            }
            
            String fraName = request.getMediaItem().getPath();
            // Only items that carry their path are cached, under it, and only once. Items whose path
            // is looked up, and repeats, still reach the callback.
            if (fraName != null && owner.getCachedBitmap(fraName) == null)
            {
                if (bitmap != null)
                {
                    // A null cache means the loader was released, so the decoded bitmap is
                    // recycled here.
                    if (owner.cache == null)
                    {
                        if (bitmap != null)
                        {
                            bitmap.recycle();
                        }
                    }
                    else
                    {
                        synchronized(owner.cache)
                        {
                            owner.cache.put(fraName, bitmap);
                            owner.cachedKeys.add(fraName);
                        }
                    }
                }
            }
            
            // The result is posted to the handler, which runs on the thread that created it in
            // submitRequest.
            Message msg = handler.obtainMessage();
            msg.obj = bitmap;
            handler.sendMessage(msg);
        }
        catch (Exception e)
        {
            // On failure a message with no bitmap is sent, so the callback still fires for this request.
            e.printStackTrace();
            Message failMsg = handler.obtainMessage();
            failMsg.obj = null;
            handler.sendMessage(failMsg);
            if (owner.activeRequests != null)
            {
                try
                {
                    owner.activeRequests.remove(request);
                }
                catch (Exception ignored)
                {
                }
            }
        }
    }
}
