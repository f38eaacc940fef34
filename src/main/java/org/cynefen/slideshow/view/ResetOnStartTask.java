/*
 * Sets the controller's state to PLAYING before seeking it back to position 0.
 */
package org.cynefen.slideshow.view;

final class ResetOnStartTask implements Runnable {

    ResetOnStartTask(SlideController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.state = SlideState.PLAYING;
        this.controller.seekTo(0);
    }

    final SlideController controller;
}
