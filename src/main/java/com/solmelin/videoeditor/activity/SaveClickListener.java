/*
 * Starts export from the editor's save button, but ignores taps while the activity's canOperate
 * flag is false.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {

    final VideoEditorActivity activity;

    SaveClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.canOperate) {
            activity.exportVideo();
        }
    }
}
