package org.cynefen.slideshow.view;

import android.graphics.Bitmap;

import org.cynefen.slideshow.utils.BitmapCallback;

/**
 * A picture the preview shows as a still (before playing, or on a theme's first picture) has
 * loaded: it becomes the frame.
 */
final class PreviewFrameCallback implements BitmapCallback {
    final SlideController controller;

    PreviewFrameCallback(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled() && controller.listener != null) {
            controller.listener.onBitmapChanged(bitmap);
            controller.listener.onReset();
        }
    }
}
