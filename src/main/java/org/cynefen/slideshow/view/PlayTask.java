/*
 * Starts the controller's play loop, rewinding first when restart is set; unlike
 * ConditionalPlayTask it neither checks playing nor sets the state.
 */
package org.cynefen.slideshow.view;

final class PlayTask implements Runnable {
    PlayTask(SlideController controller, boolean restart) {
        this.controller = controller;
        this.restart = restart;
    }

    @Override
    public final void run() {
        if(this.restart) {
            SlideController.rewind(this.controller);
        }

        SlideController.startPlayLoop(this.controller);
    }

    final SlideController controller;
    final boolean restart;
}
