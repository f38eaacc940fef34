package com.solmelin.videoeditor.edit.view.trans;

import com.solmelin.lib.imagezoom.OnMatrixChangedListener;

/**
 * Refreshes the preview whenever onMatrixChanged() is invoked on this listener.
 */
final class ZoomRefreshCallback implements OnMatrixChangedListener {
    final TransEditView view;

    ZoomRefreshCallback(TransEditView v) {
        view = v;
    }

    @Override
    public final void onMatrixChanged() {
        TransEditView.saveTransform(view);
    }
}
