package com.solmelin.instatextview.edit;

import android.view.View;

final class KeyboardClickListener implements View.OnClickListener {

    final LHHEditTextView3 view;

    KeyboardClickListener(LHHEditTextView3 view) {
        this.view = view;
    }

    /**
     * The tool tabs close and the keyboard comes up.
     */
    @Override
    public final void onClick(View v) {
        view.resetTabs();
        view.fixedView.onShown();
        view.optionPanel.setShowing(true);
    }
}
