/*
 * Runs on the UI thread after the reverse conversion reports an error. It shows a toast chosen by
 * the error code, marks the conversion as neither finished nor reversing, releases the reverse
 * task and removes the partial reversed file.
 */
package org.cynefen.slideshow.activity;

import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

final class ConvertErrorTask implements Runnable {
    final ConvertProgressListener parent;
    final int errorCode;

    ConvertErrorTask(ConvertProgressListener parent, int errorCode) {
        this.parent = parent;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        ShareActivity.lastConvertStartTime = System.currentTimeMillis();
        // Codes 2 and 3 show the same unsupported-format text. Code 1 gets its own text, and every
        // other code falls to the generic reverse-failure text.
        if (errorCode == 1) {
            Toast.makeText(parent.activity, "The video is destroyed!", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 2) {
            Toast.makeText(parent.activity, "Not Support Video Format, temporarily!", Toast.LENGTH_SHORT).show();
        } else if (errorCode == 3) {
            Toast.makeText(parent.activity, "Not Support Video Format, temporarily!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.activity, "Reverse Failure!", Toast.LENGTH_SHORT).show();
        }
        // Both flags are cleared, so the activity sees the conversion as neither done nor in
        // progress.
        parent.activity.isConvertFinished = false;
        parent.activity.isReversing = false;
        // The null check skips the release when the task was already cleared. Nulling afterwards
        // makes a later callback skip it too.
        if (parent.activity.reverseTask != null) {
            parent.activity.reverseTask.release();
            parent.activity.reverseTask = null;
        }
        // Deletes the partial reversed output at title + "reverse.mp4"; convertParam must not be
        // null here. A failed delete is only logged.
        if (!TextUtils.isEmpty(parent.activity.convertParam.title)) {
            try {
                File reversedFile = new File(parent.activity.convertParam.title + "reverse.mp4");
                if (reversedFile.exists()) {
                    reversedFile.delete();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
