/*
 * Runnable whose run method has no body. It keeps a reference to the UiPostRunnable that posted
 * it.
 */
package org.cynefen.slideshow.activity;

final class EmptyRunnable implements Runnable {
    final UiPostRunnable parentTask;

    EmptyRunnable(UiPostRunnable parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public final void run() {
    }
}
