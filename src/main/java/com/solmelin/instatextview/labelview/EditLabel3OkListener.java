/*
 * Turns a click into a confirmLabel() call on the given label editor, the same step the keyboard's
 * Done action takes.
 */
package com.solmelin.instatextview.labelview;

import android.view.View;

final class EditLabel3OkListener implements View.OnClickListener {

    final LHHEditLabelView3 view;

    EditLabel3OkListener(LHHEditLabelView3 view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.confirmLabel();
    }
}
