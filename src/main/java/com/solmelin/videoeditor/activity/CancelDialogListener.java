/*
 * Routes a cancelled dialog, such as one closed by the back key or an outside touch, to the
 * reverse activity's confirmExit, so cancelling acts like choosing to leave.
 */
package com.solmelin.videoeditor.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnCancelListener {
    final VideoReverseActivity activity;

    CancelDialogListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.confirmExit();
    }
}
