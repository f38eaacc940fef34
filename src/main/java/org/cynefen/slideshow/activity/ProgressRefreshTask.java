/*
 * Runnable that calls the share activity's refreshProgress when a handler or thread runs it.
 */
package org.cynefen.slideshow.activity;

final class ProgressRefreshTask implements Runnable {
    final ShareActivity activity;

    ProgressRefreshTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshProgress();
    }
}
