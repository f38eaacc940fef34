/*
 * Binds the label pages to a LHHListLabelView3. A label picked on any page goes straight to that
 * view's applyLabel.
 */
package com.solmelin.instatextview.labelview;

import com.solmelin.lib.text.TextDrawer;

final class LabelPagerAdapter3 extends LabelPages {

    final LHHListLabelView3 view;

    LabelPagerAdapter3(LHHListLabelView3 view) {
        super(view.getContext());
        this.view = view;
    }

    @Override
    final void apply(TextDrawer label) {
        view.applyLabel(label);
    }
}
