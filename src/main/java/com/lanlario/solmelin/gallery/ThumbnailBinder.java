/*
 * Consumes a three-bitmap array from an RxJava stream and acts only when every bitmap is usable.
 * The bitmaps then go into the owner's shared thumbnail cache under keys built from one prefix.
 */
package com.lanlario.solmelin.gallery;

import android.graphics.Bitmap;

/**
 * Caches the three loaded thumbnails and shows them in the holder.
 */
final class ThumbnailBinder implements io.reactivex.functions.Consumer<Bitmap[]> {
    final ResourceListAdapter owner;
    /**
     * Keys are this prefix plus the index digit, so a prefix "clip" gives "clip0", "clip1" and
     * "clip2".
     */
    final String cacheKeyPrefix;
    /**
     * Needs a holder built with view type 1, the only type that sets the three thumbnail views.
     */
    final MultiViewHolder holder;

    ThumbnailBinder(ResourceListAdapter owner, String cacheKeyPrefix, MultiViewHolder holder) {
        this.owner = owner;
        this.cacheKeyPrefix = cacheKeyPrefix;
        this.holder = holder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Bitmap[] bitmaps) {
        // Needs at least three entries. A null or recycled bitmap anywhere skips both caching and
        // display, so the views keep whatever they showed before.
        if (bitmaps[0] != null && !bitmaps[0].isRecycled() && bitmaps[1] != null && !bitmaps[1].isRecycled()
        && bitmaps[2] != null && !bitmaps[2].isRecycled()) {
            this.owner.thumbnailCache.put(this.cacheKeyPrefix + "0", bitmaps[0]);
            this.owner.thumbnailCache.put(this.cacheKeyPrefix + "1", bitmaps[1]);
            this.owner.thumbnailCache.put(this.cacheKeyPrefix + "2", bitmaps[2]);
            this.holder.thumbnailImage0.setImageBitmap(this.owner.thumbnailCache.get(this.cacheKeyPrefix + "0"));
            this.holder.thumbnailImage1.setImageBitmap(this.owner.thumbnailCache.get(this.cacheKeyPrefix + "1"));
            this.holder.thumbnailImage2.setImageBitmap(this.owner.thumbnailCache.get(this.cacheKeyPrefix + "2"));
        }
    }
}
