/*
 * Confirm button handler for the reverse screen. It closes the dialog, sets convertSuccess, clears
 * processing, and only then calls finishWithResult, so both flags are already set when it runs.
 */
package com.solmelin.videoeditor.activity;

import android.content.DialogInterface;

/**
 * 倒放确定按钮监听
 */
final class ReverseConfirmClickListener implements DialogInterface.OnClickListener {

    final VideoReverseActivity activity;

    ReverseConfirmClickListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.convertSuccess = true;
        activity.processing = false;
        activity.finishWithResult();
    }
}
