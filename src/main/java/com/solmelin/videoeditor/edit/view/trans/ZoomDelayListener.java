/*
 * After a double tap, it schedules a transform save 300 ms later on the view's handler through
 * ZoomDelayRunnable.
 */
package com.solmelin.videoeditor.edit.view.trans;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

final class ZoomDelayListener implements ImageViewTouch.OnImageViewTouchDoubleTapListener {
    final TransEditView view;

    ZoomDelayListener(TransEditView v) {
        view = v;
    }

    @Override
    public final void onDoubleTap() {
        view.handler.postDelayed(new ZoomDelayRunnable(this), 300);
    }
}
