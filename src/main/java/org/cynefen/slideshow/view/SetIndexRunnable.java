/*
 * Sets the controller's index when run, unboxing the stored Integer; a null index throws
 * NullPointerException at that point.
 */
package org.cynefen.slideshow.view;

final class SetIndexRunnable implements Runnable {
    final SlideController controller;
    final Integer index;

    SetIndexRunnable(SlideController controller,
                     Integer index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final void run() {
        controller.setIndex(index.intValue());
    }
}
