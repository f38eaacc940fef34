/*
 * Calls updateVideoView to refresh the editor preview, and skips the call while the activity has
 * no video view.
 */
package com.solmelin.videoeditor.activity;

final class RefreshPreviewRunnable implements Runnable {
    final VideoEditorActivity activity;

    RefreshPreviewRunnable(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.videoView != null) {
            activity.updateVideoView();
        }
    }
}
