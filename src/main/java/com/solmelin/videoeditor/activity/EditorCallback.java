/*
 * Adapts the editor's progress callback to the activity. Finishing runs handleBack. Each progress
 * value goes to applyDurationToAll together with the clip that mediaList finds at the video view's
 * current position.
 */
package com.solmelin.videoeditor.activity;

import org.cynefen.slideshow.edit.view.ProgressCallback;

final class EditorCallback extends ProgressCallback {
    final VideoEditorActivity activity;

    EditorCallback(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.handleBack();
    }

    @Override
    public final void onProgress(float value) {
        activity.applyDurationToAll(activity.mediaList.getClipAtTime(activity.videoView.getCurrentPosition()), value);
    }
}
