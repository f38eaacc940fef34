/*
 * Saves the view's transform on each matrix change. TransImageLoadCallback attaches it only after
 * a new bitmap is set.
 */
package com.solmelin.videoeditor.edit.view.trans;

import com.solmelin.lib.imagezoom.OnMatrixChangedListener;

final class ZoomResetCallback implements OnMatrixChangedListener {
    final TransImageLoadCallback parent;

    ZoomResetCallback(TransImageLoadCallback v) {
        parent = v;
    }

    @Override
    public final void onMatrixChanged() {
        TransEditView.saveTransform(parent.view);
    }
}
