/*
 * Runnable that TimelineEditListener.setLoading posts. It shows the activity's progress indicator
 * when show is true and hides it otherwise, running on the handler's thread.
 */
package com.solmelin.videoeditor.activity;

final class PlayPauseTask implements Runnable {
    final TimelineEditListener listener;
    final boolean show;

    PlayPauseTask(TimelineEditListener listener, boolean show) {
        this.listener = listener;
        this.show = show;
    }

    @Override
    public final void run() {
        if (this.show) {
            this.listener.activity.showProgress();
        } else {
            this.listener.activity.hideProgress();
        }
    }
}
