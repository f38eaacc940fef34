/*
 * Runnable that starts playback of the magic activity's video view and does nothing when the view
 * is absent.
 */
package com.lanlario.solmelin.activity;

final class PreviewRefreshTask implements Runnable {
    final MagicActivity activity;

    PreviewRefreshTask(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.videoShowView != null) {
            activity.videoShowView.play();
        }
    }
}
