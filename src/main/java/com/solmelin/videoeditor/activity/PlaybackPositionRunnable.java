/*
 * Keeps the reverse preview inside the selected range. Once the position reaches endTime, it
 * pauses and seeks to endTime. Within 200 of the end, it posts PlaybackEndRunnable to fire when
 * the remaining time runs out. While the video plays, it asks scheduleProgressUpdate for another
 * check.
 */
package com.solmelin.videoeditor.activity;

final class PlaybackPositionRunnable implements Runnable {
    final VideoReverseActivity activity;

    PlaybackPositionRunnable(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.inputFile != null) {
            try {
                if (!(activity.videoView == null)) {
                    int currentPos = activity.videoView.getCurrentPosition();
                    // Reaching or passing endTime returns early, so after the pause no further
                    // update is scheduled.
                    if (currentPos >= activity.endTime) {
                        activity.videoView.pause();
                        activity.videoView.seekTo(activity.endTime);
                        return;
                    } else if (activity.endTime - currentPos < 200) {
                        // Stop exactly at the end of the selected range.
                        activity.handler.postDelayed(new PlaybackEndRunnable(this), activity.endTime - currentPos);
                    }
                    // The near-end case still reaches this point. For example, with endTime 10000
                    // and position 9850, PlaybackEndRunnable is posted 150 later and checks
                    // continue while the video plays.
                    if (activity.videoView.isPlaying()) {
                        activity.scheduleProgressUpdate();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
