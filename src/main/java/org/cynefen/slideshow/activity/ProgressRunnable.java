/*
 * Starts the share activity's reverseTask only when no conversion is running and the task exists.
 * In any other case it does nothing.
 */
package org.cynefen.slideshow.activity;

final class ProgressRunnable implements Runnable {
    final ShareActivity activity;

    ProgressRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (!activity.isConverting && activity.reverseTask != null) {
            activity.reverseTask.start();
        }
    }
}
