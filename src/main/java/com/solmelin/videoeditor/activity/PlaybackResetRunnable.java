/*
 * Runs on the handler after playback completes. It shows the play button again and returns the
 * paused player to startTime, the start of the selected range, so the next play begins there.
 * Exceptions from the player are printed and ignored.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

final class PlaybackResetRunnable implements Runnable {
    final PlayerCompletionListener owner;

    PlaybackResetRunnable(PlayerCompletionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.activity.videoView != null) {
            try {
                owner.activity.playButton.setVisibility(View.VISIBLE);
                owner.activity.videoView.pause();
                owner.activity.videoView.seekTo(owner.activity.startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
