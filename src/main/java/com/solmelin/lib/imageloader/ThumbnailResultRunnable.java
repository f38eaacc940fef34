/*
 * Carries one decoded thumbnail, possibly null, and its path to the caller's callback;
 * ImageLoadListener.deliver posts it to the main thread, and a null callback is skipped.
 */
package com.solmelin.lib.imageloader;

import android.graphics.Bitmap;

final class ThumbnailResultRunnable implements Runnable {

    final ImageLoadCallback callback;
    final Bitmap bitmap;
    final String path;

    ThumbnailResultRunnable(ImageLoadCallback callback, Bitmap bitmap, String path) {
        this.callback = callback;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public final void run() {
        if (callback != null) {
            callback.onImageLoaded(bitmap, path);
        }
    }
}
