/*
 * Callback for a finished image deletion. It logs the event and posts an ImageDeleteRefreshTask to
 * the activity's handler, so the refresh runs in a later handler turn rather than inside onDone.
 */
package com.solmelin.videoeditor.activity;

import android.util.Log;

import com.solmelin.videoeditor.clips.DoneCallback;

final class ImageDeleteListener implements DoneCallback {
    final VideoEditorActivity activity;

    ImageDeleteListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        Log.i("SlideShow", "onImageListViewItemDelete finish");
        this.activity.handler.post(new ImageDeleteRefreshTask(this));
    }
}
