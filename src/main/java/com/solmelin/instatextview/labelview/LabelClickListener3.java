/*
 * Handles a tap on the Label category button of LHHListLabelView3: it clears the other buttons'
 * selection, selects this button and turns the pager to page 2.
 */
package com.solmelin.instatextview.labelview;

import android.view.View;

final class LabelClickListener3 implements View.OnClickListener {

    final LHHListLabelView3 view;

    LabelClickListener3(LHHListLabelView3 view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.clearButtonSelection();
        view.labelButton.setSelected(true);
        view.pager.setCurrentItem(2);
    }
}
