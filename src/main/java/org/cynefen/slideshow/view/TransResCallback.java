/*
 * Posts a TransResRefreshRunnable to the controller's handler when the transition bitmap arrives
 * usable; a null or recycled bitmap is dropped and no refresh happens.
 */
package org.cynefen.slideshow.view;

import android.graphics.Bitmap;

import org.cynefen.slideshow.utils.BitmapCallback;

final class TransResCallback implements BitmapCallback {
    final LoadTransResRunnable wrapper;

    TransResCallback(LoadTransResRunnable runnable) {
        wrapper = runnable;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if ((bitmap != null) && (!bitmap.isRecycled())) {
            wrapper.wrapper.owner.handler.post(new TransResRefreshRunnable(this));
        }
    }
}
