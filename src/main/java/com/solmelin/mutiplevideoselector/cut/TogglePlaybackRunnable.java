/*
 * Toggles playback when run. A playing video is paused and the play button is shown. A stopped one
 * may first be rewound to startMs, is then started, begins the periodic tick through
 * schedulePlaybackTick and hides the play button. Nothing happens without a videoView and a
 * videoPath, and exceptions are printed and dropped.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.view.View;

final class TogglePlaybackRunnable implements Runnable {
    final PlayToggleClickListener clickListener;

    TogglePlaybackRunnable(PlayToggleClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void run() {
        if (clickListener.cutView.videoView == null) return;
        if (clickListener.cutView.videoPath == null) return;

        try {
            if (clickListener.cutView.videoView.isPlaying()) {
                clickListener.cutView.videoView.pause();
                clickListener.cutView.playButton.setVisibility(View.VISIBLE);
            } else {
                int currentPosition = clickListener.cutView.videoView.getCurrentPosition();
                // Playback at, past or less than 100 ms before endMs restarts from startMs.
                // For example, endMs 5000 and position 4950 seek back.
                if (currentPosition >= clickListener.cutView.endMs || clickListener.cutView.endMs - currentPosition < 100) {
                    clickListener.cutView.videoView.seekTo(clickListener.cutView.startMs);
                }

                clickListener.cutView.videoView.start();
                // The tick is scheduled only on start, and that tick loop is what pauses playback
                // at endMs.
                clickListener.cutView.schedulePlaybackTick();
                clickListener.cutView.playButton.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
