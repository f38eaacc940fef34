/*
 * Turns each event from the text editor library into a task on the UI handler that shows the TEXT
 * bottom panel.
 */
package com.solmelin.videoeditor.activity;

import com.solmelin.instatextview.textview.SimpleCallback;

final class TextEditCallback implements SimpleCallback {

    final VideoEditorActivity activity;

    TextEditCallback(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent() {
        activity.uiHandler.post(new TextEditRunnable(this));
    }
}
