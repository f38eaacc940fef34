/*
 * Sends a click on its view to the editor's handleBack, the same call the timeline's reset
 * callback makes.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

final class ControlClickListener implements View.OnClickListener {

    final VideoEditorActivity activity;

    ControlClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleBack();
    }
}
