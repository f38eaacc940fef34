package com.solmelin.lib.filter.gpu;

import android.graphics.Bitmap;

/**
 * Hands a filtered bitmap to the task's callback on the task's handler thread.
 */
final class ResultDelivery implements Runnable {

    final FilterRunnable runnable;
    final Bitmap outputImage;

    ResultDelivery(FilterRunnable runnable, Bitmap outputImage) {
        this.runnable = runnable;
        this.outputImage = outputImage;
    }

    @Override
    public final void run() {
        runnable.task.callback.onResult(outputImage);
    }
}
