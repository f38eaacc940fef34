/*
 * Handles the No button of the delete dialog: it only dismisses the dialog, leaving the row and
 * the stored order unchanged.
 */
package com.solmelin.videoeditor.material.ui;

import android.app.AlertDialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final AlertDialog dialog;
    DialogCancelListener(DeleteClickListener deleteListener, AlertDialog deleteDialog){
        this.parent = deleteListener;
        this.dialog = deleteDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
