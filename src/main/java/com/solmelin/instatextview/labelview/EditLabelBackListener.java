/*
 * Back in LHHEditLabelView closes the keyboard, hides the editor, empties its field and brings
 * back the label list when one is attached.
 */
package com.solmelin.instatextview.labelview;

import android.view.View;

final class EditLabelBackListener implements View.OnClickListener {

    final LHHEditLabelView view;

    EditLabelBackListener(LHHEditLabelView view) {
        this.view = view;
    }

    /**
     * The label is dropped and the label list shows again.
     */
    @Override
    public final void onClick(View v) {
        view.inputMethodManager.hideSoftInputFromWindow(view.fixedView.getWindowToken(), 0);
        view.setVisibility(View.INVISIBLE);
        // A null drawer leaves the field empty for the next label.
        view.fixedView.setTextDrawer(null);
        if (view.listView != null) {
            view.listView.setVisibility(View.VISIBLE);
        }
    }
}
