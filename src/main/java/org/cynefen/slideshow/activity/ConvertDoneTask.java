/*
 * Runs on the UI thread when the reverse conversion finishes. It marks the share activity finished
 * and not reversing, releases and drops the reverse task, then calls initSave.
 */
package org.cynefen.slideshow.activity;

final class ConvertDoneTask implements Runnable {
    final ConvertProgressListener parent;

    ConvertDoneTask(ConvertProgressListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Stores a time 5000 ms before now, while the error path stores the current time.
        ShareActivity.lastConvertStartTime = System.currentTimeMillis() - 5000;
        parent.activity.isConvertFinished = true;
        parent.activity.isReversing = false;
        if (parent.activity.reverseTask != null) {
            parent.activity.reverseTask.release();
            parent.activity.reverseTask = null;
        }
        parent.activity.initSave();
    }
}
