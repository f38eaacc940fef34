/*
 * Receives the bitmap loaded for a ShowImageTask and posts a CacheWaiter to the controller's
 * handler, whether or not a bitmap arrived.
 */
package org.cynefen.slideshow.view;

import android.graphics.Bitmap;

import org.cynefen.slideshow.utils.BitmapCallback;

final class BitmapLoadCallback implements BitmapCallback {
    BitmapLoadCallback(ShowImageTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if(bitmap != null) {
            bitmap.isRecycled();
        }

        // The follow-up runs on the handler's thread rather than on the loader's callback thread.
        this.parentTask.controller.handler.post(new CacheWaiter(this));
    }

    final ShowImageTask parentTask;
}
