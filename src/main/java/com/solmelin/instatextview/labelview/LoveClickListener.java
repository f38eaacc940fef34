/*
 * Handles a tap on the Love category button: it clears the other buttons' selection, selects this
 * button and turns the pager to page 1.
 */
package com.solmelin.instatextview.labelview;

import android.view.View;

final class LoveClickListener implements View.OnClickListener {

    final LHHListLabelView view;

    LoveClickListener(LHHListLabelView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.clearButtonSelection();
        view.loveButton.setSelected(true);
        view.pager.setCurrentItem(1);
    }
}
