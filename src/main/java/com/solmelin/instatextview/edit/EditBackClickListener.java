/*
 * Back in the text editor ends the edit through finishEdit, which does nothing when no edit is
 * open.
 */
package com.solmelin.instatextview.edit;

import android.view.View;

final class EditBackClickListener implements View.OnClickListener {

    final LHHEditTextView3 view;

    EditBackClickListener(LHHEditTextView3 view) {
        this.view = view;
    }

    /**
     * The text is dropped.
     */
    @Override
    public final void onClick(View v) {
        view.finishEdit();
    }
}
