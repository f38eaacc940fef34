/*
 * Runnable that sets the preview's base height to its current width, which is 0 if the preview has
 * not been laid out yet.
 */
package com.lanlario.solmelin.activity;

final class ViewResizeTask implements Runnable {
    final MainActivity activity;

    ViewResizeTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.previewView.setBaseHeight(activity.previewView.getWidth());
    }
}
