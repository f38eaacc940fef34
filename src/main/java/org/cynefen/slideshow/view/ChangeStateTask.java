/*
 * Calls seekTo on the controller, passing the stored int as the first argument and SEEKING as the
 * second.
 */
package org.cynefen.slideshow.view;

final class ChangeStateTask implements Runnable {
    ChangeStateTask(SlideController controller, int state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final void run() {
        this.controller.seekTo(this.state, SlideState.SEEKING);
    }

    final SlideController controller;
    final int state;
}
