package org.cynefen.slideshow.view;

import org.cynefen.slideshow.utils.ThemeLoadListener;

// Wakes up the threads waiting on the controller's lock once loading has finished.
final class LoadImagesCallback implements ThemeLoadListener {
    LoadImagesCallback(LoadImagesTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess() {
        // notifyAll must hold the lock's monitor, or it throws IllegalMonitorStateException.
        synchronized(this.task.controller.lock) {
            this.task.controller.lock.notifyAll();
        }
    }

    @Override
    public final void onError() {
        // Errors notify too, so waiters are released whether or not loading succeeded.
        synchronized(this.task.controller.lock) {
            this.task.controller.lock.notifyAll();
        }
    }

    final LoadImagesTask task;
}
