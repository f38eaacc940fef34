package com.solmelin.instatextview.edit;

import android.view.View;

final class EditOkClickListener implements View.OnClickListener {

    final LHHEditTextView3 view;

    EditOkClickListener(LHHEditTextView3 view) {
        this.view = view;
    }

    /**
     * The text goes to the text view to be placed.
     */
    @Override
    public final void onClick(View v) {
        if (view.instaTextView != null) {
            view.instaTextView.commitText(view.getTextDrawer());
        }
    }
}
