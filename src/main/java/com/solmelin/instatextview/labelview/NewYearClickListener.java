/*
 * Handles a tap on the New Year category button: it clears the other buttons' selection, selects
 * this button and turns the pager to page 0.
 */
package com.solmelin.instatextview.labelview;

import android.view.View;

final class NewYearClickListener implements View.OnClickListener {

    final LHHListLabelView view;

    NewYearClickListener(LHHListLabelView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.clearButtonSelection();
        view.newYearButton.setSelected(true);
        view.pager.setCurrentItem(0);
    }
}
