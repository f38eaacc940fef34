/*
 * Closes the given AlertDialog when its view is clicked; the activity reference is kept but the
 * click never reads it.
 */
package com.solmelin.videoeditor.activity;

import android.app.AlertDialog;
import android.view.View;

final class DismissButtonListener implements View.OnClickListener {
    final VideoEditorActivity activity;
    final AlertDialog dialog;

    DismissButtonListener(VideoEditorActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
