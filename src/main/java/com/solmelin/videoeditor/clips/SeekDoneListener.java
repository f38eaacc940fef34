package com.solmelin.videoeditor.clips;

import android.media.MediaPlayer;

/**
 * The clip's video reached the place a seek asked for: the time follows the video again.
 */
final class SeekDoneListener implements MediaPlayer.OnSeekCompleteListener {
    final VideoEditor owner;

    SeekDoneListener(VideoEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        owner.seeking = false;
    }
}
