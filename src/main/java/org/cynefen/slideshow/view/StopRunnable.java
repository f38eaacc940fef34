/*
 * Stops playback with setPlaying(false, true) when run, holding the controller directly rather
 * than a list callback.
 */
package org.cynefen.slideshow.view;

final class StopRunnable implements Runnable {
    final SlideController controller;

    StopRunnable(SlideController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.setPlaying(false, true);
    }
}
