/*
 * On a player error, it calls startPlayback again if the video view exists. Returning false tells
 * MediaPlayer the error was not handled, so the completion listener is called as well.
 */
package com.solmelin.videoeditor.activity;

import android.media.MediaPlayer;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final VideoReverseActivity activity;

    PlayerErrorListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        if (activity.videoView != null) {
            activity.startPlayback();
        }
        return false;
    }
}
