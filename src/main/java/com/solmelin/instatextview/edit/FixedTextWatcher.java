/*
 * Passes the field's text to its LHH_TextFixedView once each change is done; the before and during
 * callbacks do nothing.
 */
package com.solmelin.instatextview.edit;

import android.text.Editable;
import android.text.TextWatcher;

final class FixedTextWatcher implements TextWatcher {

    final LHH_TextFixedView view;

    FixedTextWatcher(LHH_TextFixedView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every keystroke goes to the text drawer.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // onTextEdited ignores this while setTextDrawer is filling the field, so loading a drawer
        // never writes its text back into it.
        view.onTextEdited(s.toString());
    }
}
