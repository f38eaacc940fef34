package com.solmelin.videoeditor.widget;

/**
 * The time line changed length: the stickers are shown or hidden again for the play time.
 */
final class DurationTask implements Runnable {
    final VideoImageShowView view;
    final int duration;

    DurationTask(VideoImageShowView view, int duration) {
        this.view = view;
        this.duration = duration;
    }

    @Override
    public final void run() {
        if (view.stickerController != null && duration > 0) {
            view.stickerController.updateVisibilityForRatio(view.getCurrentPosition(), duration);
        }
    }
}
