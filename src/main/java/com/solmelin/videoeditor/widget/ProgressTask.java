package com.solmelin.videoeditor.widget;

/**
 * Shows the stickers whose part of the time line holds the play time, and hides the others.
 */
final class ProgressTask implements Runnable {
    final VideoImageShowView view;
    final int progress;

    ProgressTask(VideoImageShowView view, int progress) {
        this.view = view;
        this.progress = progress;
    }

    @Override
    public final void run() {
        int duration = view.getDuration();
        if (view.stickerController != null && duration > 0) {
            view.stickerController.updateVisibilityForRatio(progress, duration);
        }
    }
}
