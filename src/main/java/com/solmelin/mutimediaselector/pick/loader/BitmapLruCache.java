/*
 * Bitmap LRU cache whose sizes are counted in kilobytes, the unit of ThumbnailLoader's budget.
 */
package com.solmelin.mutimediaselector.pick.loader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 描述：图片缓存
 */
final class BitmapLruCache extends LruCache<String, Bitmap>
{
    final ThumbnailLoader owner;

    BitmapLruCache(ThumbnailLoader owner, int maxSize)
    {
        super(maxSize);
        this.owner = owner;
    }
    
    @Override
    protected final int sizeOf(String key, Bitmap value)
    {
        // Integer division rounds down, so a 100x100 ARGB_8888 bitmap (400 row bytes) counts as
        // 39.
        return (value.getRowBytes() * value.getHeight()) / 1024;
    }
}
