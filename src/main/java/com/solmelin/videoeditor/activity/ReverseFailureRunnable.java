/*
 * UI-thread handler for a failed reverse, created by ReverseResultCallback.onConvertError with the
 * error code. It shows a message for the code and clears convertSuccess and processing. It then
 * releases the reverser, deletes the partial output and calls clearOutputFile. Finally it hides
 * progress and runs confirmExit, so confirmExit finds the activity already idle.
 */
package com.solmelin.videoeditor.activity;

import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

final class ReverseFailureRunnable implements Runnable {
    final ReverseResultCallback owner;
    final int errorCode;

    ReverseFailureRunnable(ReverseResultCallback owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        // Records the failure time, as the cancel path does, whereas the success path stores a
        // time 5000 earlier than now.
        VideoReverseActivity.lastReverseTime = System.currentTimeMillis();
        // Codes 2 and 3 share the unsupported-format message, and any code other than 1 to 3 gets
        // the generic failure text.
        if (errorCode == 1) {
            Toast.makeText(owner.activity, "The video is destroyed!", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 2) {
            Toast.makeText(owner.activity, "Not Support Video Format, temporarily!", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 3) {
            Toast.makeText(owner.activity, "Not Support Video Format, temporarily!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.activity, "Reverse Failure!", Toast.LENGTH_SHORT).show();
        }
        owner.activity.convertSuccess = false;
        owner.activity.processing = false;
        if (owner.activity.reverser != null) {
            owner.activity.reverser.release();
            owner.activity.reverser = null;
        }
        // Remove the partially written output file.
        if (!TextUtils.isEmpty(owner.activity.outputFile)) {
            // A failed deletion is printed and ignored, so the cleanup calls below still run.
            try {
                File f = new File(owner.activity.outputFile);
                if (f.exists()) {
                    f.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        VideoReverseActivity.clearOutputFile(owner.activity);
        owner.activity.dismissProgress();
        owner.activity.confirmExit();
    }
}
