/*
 * Ignores the loaded bitmap and posts a LoadTaskNotifier to the controller's handler, so the
 * wake-up runs on the handler's thread.
 */
package org.cynefen.slideshow.view;

import android.graphics.Bitmap;

import org.cynefen.slideshow.utils.BitmapCallback;

final class LoadTaskCallback
        implements BitmapCallback {
    final LoadTask task;

    LoadTaskCallback(LoadTask task) {
        this.task = task;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        task.owner.handler.post(new LoadTaskNotifier(this));
    }
}
