/*
 * Toggles playback using the play/pause image's selected state as the source of truth: selected
 * means playing. The image state is switched first, then the audio is paused or played.
 */
package org.cynefen.slideshow.activity;

final class TogglePlayRunnable implements Runnable {
    final PlayClickListener listener;

    TogglePlayRunnable(PlayClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        if (listener.activity.playPauseImage.isSelected()) {
            listener.activity.playPauseImage.setSelected(false);
            listener.activity.pauseAudio();
        } else {
            listener.activity.playPauseImage.setSelected(true);
            listener.activity.playAudio();
            // Only the play branch schedules PlaybackProgressTask, 100 ms after playback starts,
            // so pausing starts no new progress updates.
            listener.activity.timeoutHandler.postDelayed(new PlaybackProgressTask(listener.activity), 100L);
        }
    }
}
