/*
 * Aborts a running reverse when its dialog button is pressed. It cancels the service task,
 * releases the reverser and clears the success and processing flags. It also hides progress and
 * calls clearOutputFile to drop the output file state.
 */
package com.solmelin.videoeditor.activity;

import android.content.DialogInterface;

final class CancelReverseDialogListener implements DialogInterface.OnClickListener {
    final VideoReverseActivity activity;

    CancelReverseDialogListener(VideoReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The task and the reverser are touched only while a reverser exists. Setting the reverser
        // to null afterwards lets PendingCheckRunnable and the result runnables see that nothing
        // is running.
        if (activity.reverser != null) {
            activity.reverseTask.cancel();
            activity.reverser.release();
            activity.reverser = null;
            VideoReverseActivity.lastReverseTime = System.currentTimeMillis();
        }
        activity.stopRequested = true;
        activity.dismissProgress();
        activity.convertSuccess = false;
        activity.processing = false;
        VideoReverseActivity.clearOutputFile(activity);
        if (!activity.stopRequested) {
            activity.finishWithResult();
        } else {
            activity.stopRequested = false;
        }
    }
}
