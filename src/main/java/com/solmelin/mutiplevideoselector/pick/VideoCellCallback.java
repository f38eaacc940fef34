/*
 * Handles a cell thumbnail that arrives later, holding the cell and the video it was asked for.
 */
package com.solmelin.mutiplevideoselector.pick;

import android.graphics.Bitmap;

import com.solmelin.lib.imageloader.ImageLoadCallback;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

/**
 * Shows a loaded thumbnail if the cell still shows its video.
 */
final class VideoCellCallback implements ImageLoadCallback {

    final VideoCellHolder holder;
    final LHHVideoMediaItem item;

    VideoCellCallback(VideoCellHolder holder, LHHVideoMediaItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String path) {
        // The identity check against the cell's tag drops the bitmap if the cell has since been
        // rebound to another video; the path argument is not used.
        if (bitmap != null && !bitmap.isRecycled() && holder.itemView.getTag() == item) {
            holder.thumbnail.setImageBitmap(bitmap);
        }
    }
}
