/*
 * Forwards a click to the callback's onConfirm and ignores the click when the view has no
 * callback.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final TransEditView view;

    ConfirmClickListener(TransEditView v) {
        view = v;
    }

    @Override
    public final void onClick(View v) {
        if (view.callback != null) {
            view.callback.onConfirm();
        }
    }
}
