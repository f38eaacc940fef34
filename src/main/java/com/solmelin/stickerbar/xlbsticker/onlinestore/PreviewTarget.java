package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.graphics.Bitmap;

import com.solmelin.stickerbar.xlbsticker.onlinestore.model.BitmapUtils;

/**
 * Shows the received bitmap and writes it to the item's preview path. Both steps run while holding
 * the mainImage lock.
 */
final class PreviewTarget extends com.a.a.g.a.f {
    final StickerDownloadView owner;

    PreviewTarget(StickerDownloadView owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object obj) {
        // Anything other than a Bitmap throws ClassCastException here.
        Bitmap result = (Bitmap) obj;
        synchronized (this.owner.mainImage) {
            this.owner.mainImage.setImageBitmap(result);
            BitmapUtils.save(result, this.owner.stickerItem.getPreviewPath());
        }
    }
}
