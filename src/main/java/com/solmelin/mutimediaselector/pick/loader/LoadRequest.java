package com.solmelin.mutimediaselector.pick.loader;

import android.content.ContentResolver;
import android.content.Context;

import com.solmelin.lib.media.LHHMediaItemRes;

/**
 * 描述：图片加载对象
 */
public final class LoadRequest
{
    /*
     * bitmap loading callback
     */
    private BitmapCallback callback = null;
    
    /*
     * a image item to be load
     */
    private LHHMediaItemRes mediaItem;
    
    /*
     * a application context
     */
    private Context context;
    
    public LoadRequest(Context context, LHHMediaItemRes mediaItem, BitmapCallback callback)
    {
        this.callback = callback;
        this.mediaItem = mediaItem;
        this.context = context;
    }
    
    /**
     * 获取imageId
     */
    public final String getImageId()
    {
        // This delegates to getId(), which also drives equals and toString.
        return mediaItem.getId();
    }
    
    /**
     * 获取imagePath
     */
    public final String getFilePath()
    {
        // The path is looked up through the content resolver on every call, so context must be
        // non-null.
        ContentResolver cr = context.getContentResolver();
        return mediaItem.queryFilePath(cr, mediaItem.getId());
    }

    public final LHHMediaItemRes getMediaItem()
    {
        return mediaItem;
    }

    public final Context getContext()
    {
        return context;
    }

    public final BitmapCallback getCallback()
    {
        return callback;
    }
    
    /**
     * Equality uses only getId() with case ignored. Two requests for one item with different callbacks
     * are equal, and list remove and contains depend on this.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (getClass() != o.getClass())
        {
            return false;
        }
        LoadRequest other = (LoadRequest) o;
        if (mediaItem.getId().equalsIgnoreCase(other.mediaItem.getId()))
        {
            return true;
        }
        return false;
    }
    
    @Override
    public final String toString() 
    {
        return ("VI_ResRequest mMediaItem.ImgId=" + mediaItem.getId());
    }
}
