/*
 * Forwards a click to the callback's onSkip and ignores the click when no callback is set, the
 * same as CancelClickListener2.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final TransEditView view;

    DismissClickListener(TransEditView v) {
        view = v;
    }

    @Override
    public final void onClick(View v) {
        if (view.callback != null) {
            view.callback.onSkip();
        }
    }
}
