/*
 * Carries one progress percent from the reverse callback to the UI thread, where it is passed to
 * setProgressValue.
 */
package com.solmelin.videoeditor.activity;

final class ReverseProgressRunnable implements Runnable {
    final ReverseResultCallback owner;
    final int progress;

    ReverseProgressRunnable(ReverseResultCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        owner.activity.setProgressValue(progress);
    }
}
