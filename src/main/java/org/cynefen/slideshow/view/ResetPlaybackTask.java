/*
 * Rewinds the controller by seeking to 0; the state field stays as it was.
 */
package org.cynefen.slideshow.view;

final class ResetPlaybackTask implements Runnable {

    ResetPlaybackTask(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.seekTo(0);
    }

    final SlideController controller;
}
