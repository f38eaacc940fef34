/*
 * Retry step posted from DelayedStartRunnable: marks the controller busy, then starts
 * processFrames on a new thread without checking isBusy again.
 */
package org.cynefen.slideshow.view;

final class DelayedStartRetryRunnable implements Runnable {
    final DelayedStartRunnable wrapper;

    DelayedStartRetryRunnable(DelayedStartRunnable runnable) {
        this.wrapper = runnable;
    }

    @Override
    public final void run() {
        SlideController.markBusy(this.wrapper.controller);
        new Thread(new ControllerRunnable(wrapper.controller)).start();
    }
}
