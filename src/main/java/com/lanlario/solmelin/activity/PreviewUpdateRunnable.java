/*
 * Asks MainActivity's preview view to render its current frame when run, and skips this if the
 * view is null.
 */
package com.lanlario.solmelin.activity;

final class PreviewUpdateRunnable implements Runnable {
    final MainActivity activity;

    PreviewUpdateRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        if (this.activity.previewView != null) {
            this.activity.previewView.renderFrame();
        }
    }
}
