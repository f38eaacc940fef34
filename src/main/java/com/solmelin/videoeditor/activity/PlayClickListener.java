/*
 * Toggles playback on the reverse screen. A playing video is paused. A stopped one resumes, first
 * jumping back to startTime if its position lies outside the selected range.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

/**
 * 播放按钮点击
 */
final class PlayClickListener implements View.OnClickListener {

    final VideoReverseActivity activity;

    PlayClickListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.videoView == null) {
            return;
        }
        try {
            if (activity.videoView.isPlaying()) {
                activity.pausePlayback();
            } else {
                int currentPos = activity.videoView.getCurrentPosition();
                // Rewinds when the position is before startTime, at or past endTime, or less than
                // 100 short of endTime. With startTime 1000 and endTime 5000, a position of 4950
                // is 50 short, so it seeks to 1000.
                if (currentPos < activity.startTime || currentPos >= activity.endTime
                        || activity.endTime - currentPos < 100) {
                    activity.videoView.seekTo(activity.startTime);
                }
                VideoReverseActivity.resumePlayback(activity);
            }
        } catch (Exception e) {
            // Any failure in pausing, seeking or resuming hides the play button instead of
            // propagating.
            e.printStackTrace();
            activity.playButton.setVisibility(View.INVISIBLE);
        }
    }
}
