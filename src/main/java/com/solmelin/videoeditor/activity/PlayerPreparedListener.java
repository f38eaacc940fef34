/*
 * Once the player is prepared, moves it to startTime and hides the play button, but only when
 * startTime is positive; at 0 both stay as they were.
 */
package com.solmelin.videoeditor.activity;

import android.media.MediaPlayer;
import android.view.View;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoReverseActivity activity;

    PlayerPreparedListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (mp != null && activity.startTime > 0) {
            mp.seekTo(activity.startTime);
            activity.playButton.setVisibility(View.INVISIBLE);
        }
    }
}
