/*
 * Runs when the player finishes a seek. It clears seekInProgress straight away in the player's
 * callback. If a handler exists, it then posts SeekFinishRunnable to run any queued seek and
 * redraw the progress line.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.media.MediaPlayer;

final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    final PreparedListener preparedListener;

    SeekCompleteListener(PreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        preparedListener.cutView.seekInProgress = false;
        if (preparedListener.cutView.handler != null) {
            preparedListener.cutView.handler.post(new SeekFinishRunnable(this));
        }
    }
}
