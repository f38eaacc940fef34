/*
 * Wraps the caller's callback so that a result first shuts down the task's executor and then
 * reaches the caller.
 */
package com.solmelin.lib.filter.gpu;

import android.graphics.Bitmap;

import com.solmelin.lib.filter.callback.FilterCallback;

final class ProcessCallback implements FilterCallback {

    final FilterTask task;
    final FilterCallback callback;

    ProcessCallback(FilterTask task, FilterCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void onResult(final Bitmap outputImage) {
        // Runs on the handler thread, after the work is done, so shutting down here lets the
        // single worker thread end. A null caller callback is allowed; the result is then dropped.
        task.stop();
        if (callback != null) {
            callback.onResult(outputImage);
        }
    }

}
