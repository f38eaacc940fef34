/*
 * Runnable that onApplyFilter posts a second after applying a filter. It redraws the activity's
 * grid if one exists by then.
 */
package com.solmelin.videoeditor.activity;

final class GridRefreshDelayedTask implements Runnable {
    final ImageListEditListener listener;

    GridRefreshDelayedTask(ImageListEditListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.listener.activity.gridView != null) {
            this.listener.activity.gridView.refresh();
        }
    }
}
