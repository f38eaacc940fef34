/*
 * Sets the controller to STOPPED and then seeks to 0, the counterpart of ResetOnStartTask, which
 * sets PLAYING.
 */
package org.cynefen.slideshow.view;

final class ResetStateTask implements Runnable {

    ResetStateTask(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.state = SlideState.STOPPED;
        this.controller.seekTo(0);
    }

    final SlideController controller;
}
