/*
 * Handles the back button of the label list: the list is hidden and, when a text view is attached,
 * that view's label editing is finished. Without one, the list is only hidden.
 */
package com.solmelin.instatextview.labelview;

import android.view.View;

final class ListBackClickListener implements View.OnClickListener {

    final LHHListLabelView view;

    ListBackClickListener(LHHListLabelView view) {
        this.view = view;
    }

    /**
     * The list closes and label mode ends.
     */
    @Override
    public final void onClick(View v) {
        view.setVisibility(View.INVISIBLE);
        if (view.instaTextView != null) {
            view.instaTextView.finishLabelEdit();
        }
    }
}
