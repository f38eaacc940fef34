package org.cynefen.slideshow.view;

final class ConditionalPlayTask implements Runnable {
    ConditionalPlayTask(SlideController controller, boolean shouldPlay, boolean restart) {
        this.controller = controller;
        this.shouldPlay = shouldPlay;
        this.restart = restart;
    }

    @Override
    public final void run() {
        // Does nothing unless play was requested and the controller is still playing. With restart
        // set, rewind runs first.
        if(this.shouldPlay && this.controller.playing) {
            if(this.restart) {
                SlideController.rewind(this.controller);
            }

            // State is set before startPlayLoop runs.
            this.controller.state = SlideState.PLAYING;
            SlideController.startPlayLoop(this.controller);
        }

    }

    final SlideController controller;
    final boolean restart;
    final boolean shouldPlay;
}
