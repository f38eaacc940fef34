/*
 * Handles a tap on the New Year category button of LHHListLabelView3: it clears the other buttons'
 * selection, selects this button and turns the pager to page 0.
 */
package com.solmelin.instatextview.labelview;

import android.view.View;

final class NewYearClickListener3 implements View.OnClickListener {

    final LHHListLabelView3 view;

    NewYearClickListener3(LHHListLabelView3 view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.clearButtonSelection();
        view.newYearButton.setSelected(true);
        view.pager.setCurrentItem(0);
    }
}
