package org.cynefen.slideshow.view;

import android.graphics.Bitmap;

import org.cynefen.slideshow.utils.BitmapListener;

final class BitmapReadyCallback implements BitmapListener {
    BitmapReadyCallback(SlideController controller) {
        this.controller = controller;
        this.enabled = true;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        // enabled is always true, set in the constructor. Null or recycled bitmaps skip
        // doRefresh.
        if(bitmap != null && !bitmap.isRecycled() && this.enabled) {
            SlideController.doRefresh(this.controller);
        }
    }

    final SlideController controller;
    final boolean enabled;
}
