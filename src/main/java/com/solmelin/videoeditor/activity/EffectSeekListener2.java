/*
 * Forwards seek-bar events from an effect widget to the activity's video player. A seek start
 * pauses playback and jumps to the given position, and each later seek value moves the player
 * there. Both calls mark the project as edited first, even when no player exists.
 */
package com.solmelin.videoeditor.activity;

import org.cynefen.videoeffect.widget.EffectSeekCallback;

final class EffectSeekListener2 implements EffectSeekCallback {
    final VideoEditorActivity activity;

    EffectSeekListener2(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartSeek(int value) {
        VideoEditorActivity.recordEdit(this.activity);
        if (this.activity.videoPlayer != null) {
            this.activity.videoPlayer.pause();
            // A start value of 0 is sent as 1, so seekTo never receives 0.
            if (value == 0) {
                this.activity.videoPlayer.seekTo(1);
            } else {
                this.activity.videoPlayer.seekTo(value);
            }
        }
    }

    @Override
    public final void onSeek(int value) {
        VideoEditorActivity.recordEdit(this.activity);
        if (this.activity.videoPlayer != null) {
            this.activity.videoPlayer.seekTo(value);
        }
    }
}
