package com.solmelin.videoeditor.edit.view.trans;

import it.sephiroth.android.library.imagezoom.c_2;

/**
 * Defers the preview refresh by 300 ms on the view's handler.
 */
final class ZoomDelayListener implements c_2 {
    final TransEditView view;

    ZoomDelayListener(TransEditView v) {
        view = v;
    }

    @Override
    public final void a() {
        view.handler.postDelayed(new ZoomDelayRunnable(this), 300);
    }
}
