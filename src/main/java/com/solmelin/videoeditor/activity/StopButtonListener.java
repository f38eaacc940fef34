/*
 * Stop button handler that sets stopRequested and then calls confirmExit, the same two steps that
 * ForceStopDialogListener takes.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

final class StopButtonListener implements View.OnClickListener {
    final VideoReverseActivity activity;

    StopButtonListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.stopRequested = true;
        activity.confirmExit();
    }
}
