/*
 * Binds the label pages to a LHHListLabelView. A label picked on any page goes straight to that
 * view's applyLabel.
 */
package com.solmelin.instatextview.labelview;

import com.solmelin.lib.text.TextDrawer;

final class LabelPagerAdapter extends LabelPages {

    final LHHListLabelView view;

    LabelPagerAdapter(LHHListLabelView view) {
        super(view.getContext());
        this.view = view;
    }

    @Override
    final void apply(TextDrawer label) {
        view.applyLabel(label);
    }
}
