/*
 * Runs when a reverse screen dialog closes: it shows the progress dialog again while a reverser
 * exists, and otherwise has the activity dismiss its progress.
 */
package com.solmelin.videoeditor.activity;

import android.content.DialogInterface;

/**
 * 对话框消失监听
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener {

    final VideoReverseActivity activity;

    DialogDismissListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (activity.reverser != null) {
            if (activity.progressDialog != null) {
                activity.progressDialog.show();
            }
        } else {
            activity.dismissProgress();
        }
    }
}
