/*
 * Starts playback of MainActivity's preview when run, and does nothing if the preview view is
 * null.
 */
package com.lanlario.solmelin.activity;

final class ClipRefreshRunnable implements Runnable {
    final MainActivity activity;

    ClipRefreshRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        if (this.activity.previewView != null) {
            this.activity.previewView.play();
        }
    }
}
