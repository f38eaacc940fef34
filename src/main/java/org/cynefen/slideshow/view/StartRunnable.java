/*
 * Starts playback with setPlaying(true, true) when run, holding the controller directly rather
 * than a list callback.
 */
package org.cynefen.slideshow.view;

final class StartRunnable implements Runnable {
    final SlideController controller;

    StartRunnable(SlideController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.setPlaying(true, true);
    }
}
