/*
 * Self-rescheduling tick that moves the time seek bar and the clock text along with audio playback
 * every 100 ms. It stops playback once the end is near.
 */
package org.cynefen.slideshow.activity;

final class PlaybackProgressTask implements Runnable {
    final ShareActivity activity;

    PlaybackProgressTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.mediaPlayer != null) {
            try {
                // A paused player returns without posting another tick, which ends the chain.
                if (!activity.mediaPlayer.isPlaying()) {
                    return;
                }
                int position = activity.mediaPlayer.getCurrentPosition();
                // Ticks continue while more than 100 ms remain. Otherwise the play button is
                // deselected and playback stops at audioDuration.
                if (activity.audioDuration > position + 100) {
                    activity.timeoutHandler.postDelayed(new PlaybackProgressTask(activity), 100L);
                    activity.timeSeekBar.setProgress(position);
                    // Formats minutes and seconds: 75300 ms gives 75 s and "01:15".
                    activity.curTimeView.setText(String.format("%02d:%02d", Integer.valueOf((position / 1000) / 60), Integer.valueOf((position / 1000) % 60)));
                    return;
                }
                activity.playPauseImage.setSelected(false);
                activity.stopAudioPlayback(activity.audioDuration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
