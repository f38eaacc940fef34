/*
 * Runnable that calls recalcControlPoints on the editor activity when it runs.
 */
package com.solmelin.videoeditor.activity;

final class RefreshRunnable implements Runnable {
    final VideoEditorActivity activity;

    RefreshRunnable(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.recalcControlPoints();
    }
}
