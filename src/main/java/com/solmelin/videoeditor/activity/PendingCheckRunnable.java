/*
 * Deferred start of the reverser: it starts only if no stop was requested and the reverser still
 * exists, so an abort in between cancels the start.
 */
package com.solmelin.videoeditor.activity;

final class PendingCheckRunnable implements Runnable {
    final VideoReverseActivity activity;

    PendingCheckRunnable(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.stopRequested && activity.reverser != null) {
            activity.reverser.start();
        }
    }
}
