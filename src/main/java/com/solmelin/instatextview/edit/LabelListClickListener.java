/*
 * The Labels button hands over to the text view's label list, and does nothing while no text view
 * is attached.
 */
package com.solmelin.instatextview.edit;

import android.view.View;

final class LabelListClickListener implements View.OnClickListener {

    final LHHEditTextView3 view;

    LabelListClickListener(LHHEditTextView3 view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.instaTextView != null) {
            view.instaTextView.showLabelList();
        }
    }
}
