/*
 * When a loaded bitmap is non-null and not recycled, posts a RefreshTask to the controller's
 * handler, which calls play(); other bitmaps post nothing.
 */
package org.cynefen.slideshow.view;

import android.graphics.Bitmap;

import org.cynefen.slideshow.utils.BitmapCallback;

final class BitmapRefreshCallback implements BitmapCallback {
    BitmapRefreshCallback(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if(bitmap != null && !bitmap.isRecycled()) {
            this.controller.handler.post(new RefreshTask(this));
        }
    }

    final SlideController controller;
}
