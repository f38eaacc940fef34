/*
 * Confirm button of the resolution dialog. It starts the reverse through the static startReverse
 * with the activity's current targetWidth, as last set by a resolution option, then closes the
 * dialog.
 */
package com.solmelin.videoeditor.activity;

import android.app.AlertDialog;
import android.view.View;

final class ReverseConfirmListener implements View.OnClickListener {
    final VideoReverseActivity activity;
    final AlertDialog dialog;

    ReverseConfirmListener(VideoReverseActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        VideoReverseActivity.startReverse(activity, activity.targetWidth);
        dialog.dismiss();
    }
}
