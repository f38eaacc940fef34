/*
 * Applies the visibility flag fixed at construction through the activity's setLoadingVisible, so
 * that change can run later as a task.
 */
package com.solmelin.libmusic.ui;

final class LoadingRunnable implements Runnable {

    final BaseActivity activity;
    final boolean visible;

    LoadingRunnable(BaseActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        activity.setLoadingVisible(visible);
    }
}
