/*
 * Seeks the controller to 0 and leaves its state untouched, unlike ResetStateTask, which sets
 * STOPPED.
 */
package org.cynefen.slideshow.view;

final class ResetPlaybackSecondTask implements Runnable {

    ResetPlaybackSecondTask(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.seekTo(0);
    }

    final SlideController controller;
}
