package com.solmelin.videoeditor.activity;

/**
 * Grid refresh that applyBackground posts with a delay. It does nothing if the grid is null.
 */
final class GridRefreshAfterTrimTask implements Runnable {
    final TimelineEditListener listener;

    GridRefreshAfterTrimTask(TimelineEditListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.listener.activity.gridView != null) {
            this.listener.activity.gridView.refresh();
        }
    }
}
