/*
 * Records the clicked view as overlayContainer, then posts ViewSelectRunnable, so the VIEW_SELECT
 * bottom panel opens on a later pass of uiHandler.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

final class ViewSelectListener implements View.OnClickListener {
    final VideoEditorActivity activity;

    ViewSelectListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.overlayContainer = v;
        activity.uiHandler.post(new ViewSelectRunnable(this));
    }
}
