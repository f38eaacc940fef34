/*
 * Runs on the view's handler after the double-tap delay and saves the owning view's current
 * transform.
 */
package com.solmelin.videoeditor.edit.view.trans;

final class ZoomDelayRunnable implements Runnable {

    final ZoomDelayListener parent;

    ZoomDelayRunnable(ZoomDelayListener v) {
        parent = v;
    }

    @Override
    public final void run() {
        TransEditView.saveTransform(parent.view);
    }
}
