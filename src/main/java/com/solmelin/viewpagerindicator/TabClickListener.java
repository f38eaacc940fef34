/*
 * Each tab gets its own listener holding its index; a click asks the indicator to select that
 * page, which also moves the pager.
 */
package com.solmelin.viewpagerindicator;

import android.view.View;

/**
 * Shows the page of the tapped tab.
 */
final class TabClickListener implements View.OnClickListener {

    final LHHTabPageIndicator indicator;

    final int position;

    TabClickListener(LHHTabPageIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        indicator.setCurrentItem(position);
    }
}
