/*
 * LRU bitmap cache for ResourceListAdapter; its limit is in bytes, since each entry counts as its
 * bitmap's byte count.
 */
package com.lanlario.solmelin.gallery;

import android.graphics.Bitmap;
import android.util.LruCache;

final class ResourceThumbnailCache extends LruCache<String, Bitmap> {

    final ResourceListAdapter adapter;

    ResourceThumbnailCache(ResourceListAdapter adapter, int maxSize) {
        super(maxSize);
        this.adapter = adapter;
    }

    @Override
    protected final int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
