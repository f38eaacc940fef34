/*
 * Wakes every thread waiting on the slide controller's lock, reached through the load callback's
 * parent task, so blocked waits can resume.
 */
package org.cynefen.slideshow.view;

final class CacheWaiter
        implements Runnable {
    final BitmapLoadCallback owner;

    CacheWaiter(BitmapLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.parentTask.controller.lock) {
            owner.parentTask.controller.lock.notifyAll();
            return;
        }
    }
}
