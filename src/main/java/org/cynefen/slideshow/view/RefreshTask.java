/*
 * Calls play() on the controller of the BitmapRefreshCallback that posted it, on the handler's
 * thread.
 */
package org.cynefen.slideshow.view;

final class RefreshTask implements Runnable {
    RefreshTask(BitmapRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.controller.play();
    }

    final BitmapRefreshCallback callback;
}
