/*
 * When the MediaPlayer reaches the end, posts a CompletionRunnable to the view's handler, which
 * shows the play button, resets the split line and rewinds.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final MV_VideoCutView cutView;

    PlaybackCompletionListener(MV_VideoCutView view) {
        cutView = view;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        cutView.handler.post(new CompletionRunnable(this));
    }
}
