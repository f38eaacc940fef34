/*
 * Runs the controller's processFrames on whichever thread executes it; the delayed start runnables
 * give it a new thread.
 */
package org.cynefen.slideshow.view;

final class ControllerRunnable implements Runnable {
    final SlideController controller;

    ControllerRunnable(SlideController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.processFrames();
    }
}
