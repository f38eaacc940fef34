/*
 * Closes the editor's edit panels when its view is clicked, the same call a failed sticker image
 * load makes.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

final class ToolbarClickListener implements View.OnClickListener {

    final VideoEditorActivity activity;

    ToolbarClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.closeEditPanels();
    }
}
