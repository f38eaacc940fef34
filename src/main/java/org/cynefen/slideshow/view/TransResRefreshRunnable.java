/*
 * Refreshes the controller on its handler thread, reaching it through the callback, the loader
 * runnable and the list callback.
 */
package org.cynefen.slideshow.view;

final class TransResRefreshRunnable implements Runnable {
    final TransResCallback wrapper;

    TransResRefreshRunnable(TransResCallback callback) {
        wrapper = callback;
    }

    @Override
    public final void run() {
        wrapper.wrapper.wrapper.owner.refresh();
    }
}
