/*
 * Glide target for a set's preview. It shows the loaded bitmap in StickerDownloadView's main image
 * and writes the bitmap to the item's preview path.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.graphics.Bitmap;

import com.solmelin.lib.bitmap.BitmapUtils;

final class PreviewTarget extends com.bumptech.glide.request.target.SimpleTarget {
    final StickerDownloadView owner;

    PreviewTarget(StickerDownloadView owner) {
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap result = (Bitmap) resource;
        // Locks on the image view so that showing and saving one bitmap do not interleave with
        // other code that synchronizes on the same view.
        synchronized (this.owner.mainImage) {
            this.owner.mainImage.setImageBitmap(result);
            BitmapUtils.save(result, this.owner.stickerItem.getPreviewPath());
        }
    }
}
