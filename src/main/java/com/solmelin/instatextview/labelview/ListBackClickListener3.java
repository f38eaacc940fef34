package com.solmelin.instatextview.labelview;

import android.view.View;

final class ListBackClickListener3 implements View.OnClickListener {

    final LHHListLabelView3 view;

    ListBackClickListener3(LHHListLabelView3 view) {
        this.view = view;
    }

    /**
     * The list closes and the text editor shows again.
     */
    @Override
    public final void onClick(View v) {
        if (view.instaTextView != null) {
            view.instaTextView.closeLabelList();
        }
    }
}
