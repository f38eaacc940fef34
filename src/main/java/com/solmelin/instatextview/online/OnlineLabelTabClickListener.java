/*
 * Turns the label pager to the page of the tab it was made for, 0, 1 or 2.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class OnlineLabelTabClickListener implements View.OnClickListener {

    final LHH_OnlineListLabelView view;
    final int page;

    OnlineLabelTabClickListener(LHH_OnlineListLabelView view, int page) {
        this.view = view;
        this.page = page;
    }

    /**
     * The page turns; its listener selects the tab.
     */
    @Override
    public final void onClick(View v) {
        view.pager.setCurrentItem(page);
    }
}
