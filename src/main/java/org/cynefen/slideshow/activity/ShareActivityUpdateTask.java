/*
 * Runnable that calls the share activity's updateShareStatus when a handler or thread runs it.
 */
package org.cynefen.slideshow.activity;

final class ShareActivityUpdateTask implements Runnable {
    final ShareActivity activity;

    ShareActivityUpdateTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateShareStatus();
    }
}
