package com.solmelin.videoeditor.edit.view.trans;

import it.sephiroth.android.library.imagezoom.b_2;

/**
 * Refreshes the preview whenever a() is invoked on this listener.
 */
final class ZoomRefreshCallback implements b_2 {
    final TransEditView view;

    ZoomRefreshCallback(TransEditView v) {
        view = v;
    }

    @Override
    public final void a() {
        TransEditView.saveTransform(view);
    }
}
