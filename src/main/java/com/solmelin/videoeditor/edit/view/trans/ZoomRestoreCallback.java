package com.solmelin.videoeditor.edit.view.trans;

import it.sephiroth.android.library.imagezoom.b_2;

/**
 * Refreshes the preview whenever a() is invoked on this listener.
 */
final class ZoomRestoreCallback implements b_2 {
    final TransEditView view;

    ZoomRestoreCallback(TransEditView v) {
        view = v;
    }

    @Override
    public final void a() {
        TransEditView.saveTransform(view);
    }
}
