/*
 * Dialog button handler that only dismisses the dialog it was pressed in and leaves the reverse
 * activity untouched.
 */
package com.solmelin.videoeditor.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final VideoReverseActivity activity;

    DismissDialogListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
