/*
 * Posts an EmptyRunnable to the UI thread of the listener's activity. The chain ends there, since
 * EmptyRunnable's run method has no body.
 */
package org.cynefen.slideshow.activity;

final class UiPostRunnable implements Runnable {
    final UiPostClickListener clickListener;

    UiPostRunnable(UiPostClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        clickListener.activity.runOnUiThread(new EmptyRunnable(this));
    }
}
