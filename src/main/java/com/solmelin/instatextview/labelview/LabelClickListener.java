/*
 * Handles a tap on the Label category button: it clears the other buttons' selection, selects this
 * button and turns the pager to page 2.
 */
package com.solmelin.instatextview.labelview;

import android.view.View;

final class LabelClickListener implements View.OnClickListener {

    final LHHListLabelView view;

    LabelClickListener(LHHListLabelView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.clearButtonSelection();
        view.labelButton.setSelected(true);
        view.pager.setCurrentItem(2);
    }
}
