/*
 * Returns playback to its start. It zeroes the seek bar, unselects the play/pause image (which
 * TogglePlayRunnable reads as not playing) and seeks the audio to zero.
 */
package org.cynefen.slideshow.activity;

final class ResetProgressRunnable implements Runnable {
    final PlaybackCompletionListener listener;

    ResetProgressRunnable(PlaybackCompletionListener listener) {
        this.listener = listener;
    }

    public final void run() {
        listener.activity.timeSeekBar.setProgress(0);
        listener.activity.playPauseImage.setSelected(false);
        listener.activity.seekAudioTo(0);
    }
}
