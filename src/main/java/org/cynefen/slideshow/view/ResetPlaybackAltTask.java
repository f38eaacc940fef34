/*
 * Seeks the controller back to position 0 and leaves its state field unchanged.
 */
package org.cynefen.slideshow.view;

final class ResetPlaybackAltTask implements Runnable {

    ResetPlaybackAltTask(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.seekTo(0);
    }

    final SlideController controller;
}
