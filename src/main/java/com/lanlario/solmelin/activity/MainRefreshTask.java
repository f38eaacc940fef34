/*
 * Runnable that redraws the current frame of the magic activity's video view when that view
 * exists.
 */
package com.lanlario.solmelin.activity;

final class MainRefreshTask implements Runnable {
    final MagicActivity activity;

    MainRefreshTask(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.videoShowView != null) {
            activity.videoShowView.renderFrame();
        }
    }
}
