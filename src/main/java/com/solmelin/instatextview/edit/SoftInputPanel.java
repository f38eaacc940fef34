/*
 * Shows or hides the soft keyboard for one target view through the InputMethodManager fetched once
 * from its context, and remembers the last request.
 */
package com.solmelin.instatextview.edit;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard under a text field: shown or hidden on request.
 */
final class SoftInputPanel {

    private final View target;
    private final InputMethodManager inputMethodManager;
    private boolean showing;

    SoftInputPanel(View target) {
        this.target = target;
        inputMethodManager = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    final boolean isShowing() {
        return showing;
    }

    final void setShowing(boolean show) {
        // Records the request made, not whether the keyboard actually appeared.
        showing = show;
        if (show) {
            inputMethodManager.showSoftInput(target, 0);
        } else {
            // Hiding goes by the target's window token.
            inputMethodManager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
