/*
 * UI-thread handler for a finished reverse, posted by ReverseResultCallback.onConvertDone. It
 * shows the saved path, sets convertSuccess, clears processing and releases the reverser. It then
 * hides progress and calls confirmExit.
 */
package com.solmelin.videoeditor.activity;

import android.widget.Toast;

/**
 * Handles a successful reverse. The output file is kept and clearOutputFile is not called.
 */
final class ReverseSuccessRunnable implements Runnable {
    final ReverseResultCallback owner;

    ReverseSuccessRunnable(ReverseResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Stores a time 5000 before now, whereas the failure and cancel paths store the current
        // time.
        VideoReverseActivity.lastReverseTime = System.currentTimeMillis() - 5000L;
        Toast.makeText(owner.activity, "Reverse success, save :" + owner.activity.outputFile, Toast.LENGTH_SHORT).show();
        owner.activity.convertSuccess = true;
        owner.activity.processing = false;
        if (owner.activity.reverser != null) {
            owner.activity.reverser.release();
            owner.activity.reverser = null;
        }
        owner.activity.dismissProgress();
        owner.activity.confirmExit();
    }
}
