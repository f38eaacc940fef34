package com.solmelin.instatextview.labelview;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditLabel3EditorActionListener implements TextView.OnEditorActionListener {

    final LHHEditLabelView3 view;

    EditLabel3EditorActionListener(LHHEditLabelView3 view) {
        this.view = view;
    }

    /**
     * The keyboard's Done confirms the label like the OK button; the event is left to the field.
     */
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.confirmLabel();
        }
        return false;
    }
}
