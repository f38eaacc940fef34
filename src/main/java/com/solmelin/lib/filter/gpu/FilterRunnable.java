/*
 * Does the filtering work on the executor thread, then posts the result to the task's handler
 * thread for delivery.
 */
package com.solmelin.lib.filter.gpu;

import android.graphics.Bitmap;

final class FilterRunnable implements Runnable {

    final FilterTask task;

    FilterRunnable(FilterTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Reads the task's fields when it runs, so setInput must be called before submit.
        final Bitmap outputImage = FilterApplier.apply(task.bitmap, task.filter);
        task.handler.post(new ResultDelivery(this, outputImage));
    }

}
