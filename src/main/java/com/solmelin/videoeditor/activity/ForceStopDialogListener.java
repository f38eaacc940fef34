/*
 * Dialog button handler that sets stopRequested on the reverse activity before calling
 * confirmExit, so confirmExit already sees the stop request.
 */
package com.solmelin.videoeditor.activity;

import android.content.DialogInterface;

final class ForceStopDialogListener implements DialogInterface.OnClickListener {
    final VideoReverseActivity activity;

    ForceStopDialogListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.stopRequested = true;
        activity.confirmExit();
    }
}
