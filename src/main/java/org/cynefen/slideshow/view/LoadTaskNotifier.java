/*
 * Runs on the controller's handler and calls notifyAll on the controller's lock after a LoadTask's
 * load reports back.
 */
package org.cynefen.slideshow.view;

final class LoadTaskNotifier
        implements Runnable {
    final LoadTaskCallback callback;

    LoadTaskNotifier(LoadTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        synchronized (callback.task.owner.lock) {
            callback.task.owner.lock.notifyAll();
            return;
        }
    }
}
