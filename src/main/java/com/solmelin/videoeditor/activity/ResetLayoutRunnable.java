/*
 * Resets the toolbar and hides the start button. If a video view exists, it also starts playback
 * and sets saveState to 1; theme selection later sets it back to 0.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

/**
 * 重置布局
 */
final class ResetLayoutRunnable implements Runnable {

    final VideoEditorActivity activity;

    ResetLayoutRunnable(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.resetToolbar();
        activity.startButton.setVisibility(View.INVISIBLE);
        if (activity.videoView != null) {
            activity.videoView.play();
            activity.saveState = 1;
        }
    }
}
