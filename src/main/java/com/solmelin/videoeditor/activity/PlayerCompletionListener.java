/*
 * Completion handler that does no work itself and posts PlaybackResetRunnable to the activity
 * handler, which restores the play button and the start position.
 */
package com.solmelin.videoeditor.activity;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoReverseActivity activity;

    PlayerCompletionListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        activity.handler.post(new PlaybackResetRunnable(this));
    }
}
