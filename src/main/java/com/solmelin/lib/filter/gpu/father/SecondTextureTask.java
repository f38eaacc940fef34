/*
 * Holds the filter and the bitmap given when it was queued, so the GL-thread upload uses that
 * bitmap even if setBitmap runs again later.
 */
package com.solmelin.lib.filter.gpu.father;

import android.graphics.Bitmap;

/**
 * Uploads a BitmapFilter's bitmap on the GL thread.
 */
final class SecondTextureTask implements Runnable {
    final BitmapFilter filter;
    final Bitmap bitmap;

    SecondTextureTask(BitmapFilter filter, Bitmap bitmap) {
        this.filter = filter;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        filter.uploadBitmap(bitmap);
    }
}
