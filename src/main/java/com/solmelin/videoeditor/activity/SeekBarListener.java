/*
 * Lets the user scrub the editor video. Touch start pauses playback and suppresses the view's
 * callbacks; drag moves seek and update the time label; touch end restores callbacks.
 */
package com.solmelin.videoeditor.activity;

import android.widget.SeekBar;

/**
 * 进度条监听
 */
final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final VideoEditorActivity activity;

    SeekBarListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made during a drag, while pendingRestore is set, move the video. Progress
        // set by code, such as TimelineSeekListener's setProgress, does not seek.
        if (activity.pendingRestore) {
            // Progress is read as milliseconds: 75000 gives 75 seconds, shown as 01:15.
            activity.currentTimeView.setText(String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60));
            if (activity.videoView != null) {
                activity.videoView.seekTo(progress);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        activity.pendingRestore = true;
        if (activity.videoView != null) {
            activity.videoView.pause();
            activity.videoView.setSuppressCallback(true);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        activity.pendingRestore = false;
        if (activity.videoView != null) {
            activity.videoView.setSuppressCallback(false);
        }
    }
}
