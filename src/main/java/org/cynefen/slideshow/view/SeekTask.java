/*
 * Seeks the controller to the boxed position; the position must be non-null, because intValue() is
 * called on it when the task runs.
 */
package org.cynefen.slideshow.view;

final class SeekTask implements Runnable {
    SeekTask(SlideController controller, Integer position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public final void run() {
        this.controller.seekTo(this.position.intValue());
    }

    final SlideController controller;
    final Integer position;
}
