/*
 * LRU bitmap cache for MediaListAdapter's preview frames, with its size limit counted in bitmap
 * bytes.
 */
package com.lanlario.solmelin.gallery;

import android.graphics.Bitmap;
import android.util.LruCache;

final class ThumbnailCache extends LruCache<String, Bitmap> {

    final MediaListAdapter adapter;

    ThumbnailCache(MediaListAdapter adapter, int maxSize) {
        super(maxSize);
        this.adapter = adapter;
    }

    @Override
    protected final int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
