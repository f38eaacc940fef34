package com.solmelin.videoeditor.widget;

/**
 * Queued on the render thread: draws the preview again with the newest frame.
 */
final class RefreshTask implements Runnable {
    final VideoImageShowView view;

    RefreshTask(VideoImageShowView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.videoView != null) {
            view.videoView.requestRender();
        }
    }
}
