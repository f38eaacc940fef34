package com.solmelin.videoeditor.edit.view.trans;

import it.sephiroth.android.library.imagezoom.b_2;

/**
 * Refreshes the preview, reaching the view through the registering load callback.
 */
final class ZoomResetCallback implements b_2 {
    final TransImageLoadCallback parent;

    ZoomResetCallback(TransImageLoadCallback v1) {
        parent = v1;
    }

    @Override
    public final void a() {
        TransEditView.saveTransform(parent.view);
    }
}
