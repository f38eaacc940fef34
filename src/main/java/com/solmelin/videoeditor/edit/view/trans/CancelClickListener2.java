/*
 * Forwards a click to the callback's onSkip and does nothing when no callback is set, the same as
 * DismissClickListener.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;

final class CancelClickListener2
        implements View.OnClickListener {
    final TransEditView view;

    CancelClickListener2(TransEditView v) {
        view = v;
    }

    @Override
    public final void onClick(View v) {
        if (view.callback != null) {
            view.callback.onSkip();
        }
    }
}
