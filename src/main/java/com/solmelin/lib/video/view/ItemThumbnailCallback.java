/*
 * Passes a finished thumbnail, together with the video it was asked for, back to the grid cell
 * that asked; that cell's showThumbnail decides which image view gets it.
 */
package com.solmelin.lib.video.view;

import android.graphics.Bitmap;

import com.solmelin.lib.imageloader.ImageLoadCallback;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

final class ItemThumbnailCallback implements ImageLoadCallback {

    final VideoItemView view;
    final LHHVideoMediaItem item;

    ItemThumbnailCallback(VideoItemView view, LHHVideoMediaItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String path) {
        view.showThumbnail(item, bitmap);
    }
}
