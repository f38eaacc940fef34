package com.lanlario.solmelin.gallery;

import android.graphics.Bitmap;

/**
 * Caches the three loaded thumbnails and shows them in the holder.
 */
final class ThumbnailBinder implements io.reactivex.functions.Consumer<Bitmap[]> {
    final ResourceListAdapter owner;
    final String cacheKeyPrefix;
    final MultiViewHolder holder;

    ThumbnailBinder(ResourceListAdapter owner, String str, MultiViewHolder multiViewHolder) {
        this.owner = owner;
        this.cacheKeyPrefix = str;
        this.holder = multiViewHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Bitmap[] obj) {
        Bitmap[] bitmapArr = (Bitmap[]) obj;
        if (bitmapArr[0] != null && !bitmapArr[0].isRecycled() && bitmapArr[1] != null && !bitmapArr[1].isRecycled()
        && bitmapArr[2] != null && !bitmapArr[2].isRecycled()) {
            // The keys are the prefix plus "0", "1" and "2". The views then show whatever the
            // cache returns for those keys.
            this.owner.thumbnailCache.put(this.cacheKeyPrefix + "0", bitmapArr[0]);
            this.owner.thumbnailCache.put(this.cacheKeyPrefix + "1", bitmapArr[1]);
            this.owner.thumbnailCache.put(this.cacheKeyPrefix + "2", bitmapArr[2]);
            this.holder.thumbnailImage0.setImageBitmap((Bitmap) this.owner.thumbnailCache.get(this.cacheKeyPrefix + "0"));
            this.holder.thumbnailImage1.setImageBitmap((Bitmap) this.owner.thumbnailCache.get(this.cacheKeyPrefix + "1"));
            this.holder.thumbnailImage2.setImageBitmap((Bitmap) this.owner.thumbnailCache.get(this.cacheKeyPrefix + "2"));
        }
    }
}
