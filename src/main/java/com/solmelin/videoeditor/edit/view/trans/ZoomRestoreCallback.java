package com.solmelin.videoeditor.edit.view.trans;

import com.solmelin.lib.imagezoom.OnMatrixChangedListener;

/**
 * Refreshes the preview whenever onMatrixChanged() is invoked on this listener.
 */
final class ZoomRestoreCallback implements OnMatrixChangedListener {
    final TransEditView view;

    ZoomRestoreCallback(TransEditView v) {
        view = v;
    }

    @Override
    public final void onMatrixChanged() {
        TransEditView.saveTransform(view);
    }
}
