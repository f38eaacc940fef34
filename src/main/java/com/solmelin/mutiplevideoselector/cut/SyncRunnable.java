/*
 * Redraws the progress line once the 50 ms delay set by SeekAndSyncRunnable has passed.
 */
package com.solmelin.mutiplevideoselector.cut;

final class SyncRunnable implements Runnable {
    final SeekAndSyncRunnable seekAndSyncTask;

    SyncRunnable(SeekAndSyncRunnable task) {
        seekAndSyncTask = task;
    }

    @Override
    public final void run() {
        seekAndSyncTask.cutView.updateProgressLine();
    }
}
