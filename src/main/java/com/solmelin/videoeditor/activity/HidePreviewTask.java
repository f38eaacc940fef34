/*
 * Runnable that hides the activity's play button and then starts playback. The button is hidden
 * even when no player exists, so playButton must be non-null.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

final class HidePreviewTask implements Runnable {
    final VideoEditorActivity activity;

    HidePreviewTask(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.playButton.setVisibility(View.INVISIBLE);
        if (this.activity.videoPlayer != null) {
            this.activity.videoPlayer.play();
        }
    }
}
