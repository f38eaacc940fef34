/*
 * When the media player finishes, schedules a ResetProgressRunnable on timeoutHandler 100 ms
 * later. That runnable rewinds the seek bar, the play button state and the audio position.
 */
package org.cynefen.slideshow.activity;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final ShareActivity activity;

    PlaybackCompletionListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.timeoutHandler.postDelayed(new ResetProgressRunnable(this), 100);
    }
}
