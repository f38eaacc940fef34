/*
 * Lets the keyboard's Done key confirm the label through the same static confirmLabel that the
 * confirm button uses.
 */
package com.solmelin.instatextview.online;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditLabelEditorActionListener implements TextView.OnEditorActionListener {

    final LHH_OnlineEditLabelView labelView;

    EditLabelEditorActionListener(LHH_OnlineEditLabelView labelView) {
        this.labelView = labelView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            LHH_OnlineEditLabelView.confirmLabel(labelView);
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs, including for Done.
        return false;
    }

}
