package org.cynefen.slideshow.view;

final class PlayTask implements Runnable {
    PlayTask(SlideController controller, boolean restart) {
        this.controller = controller;
        this.restart = restart;
    }

    @Override
    public final void run() {
        // Same order as ConditionalPlayTask, but without the playing check or the state change.
        if(this.restart) {
            SlideController.access$3100(this.controller);
        }

        SlideController.access$3200(this.controller);
    }

    final SlideController controller;
    final boolean restart;
}
