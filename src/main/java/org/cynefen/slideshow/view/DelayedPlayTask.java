/*
 * Posted by ProgressCallback after a successful load; calls play() only if play was requested and
 * the controller still reports playing when this runs.
 */
package org.cynefen.slideshow.view;

final class DelayedPlayTask implements Runnable {
    DelayedPlayTask(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if(this.callback.shouldPlay && this.callback.controller.playing) {
            this.callback.controller.play();
        }
    }

    final ProgressCallback callback;
}
