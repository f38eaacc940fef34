/*
 * If the editor's video is playing, a tap pauses it. Otherwise the tap posts a HidePreviewTask on
 * the UI handler instead of starting playback directly.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

/**
 * 播放/暂停点击
 */
final class PlayPauseClickListener implements View.OnClickListener {

    final VideoEditorActivity activity;

    PlayPauseClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
        } else {
            activity.uiHandler.post(new HidePreviewTask(activity));
        }
    }
}
