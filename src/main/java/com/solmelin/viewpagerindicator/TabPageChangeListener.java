package com.solmelin.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Highlights the tab of the page the pager moved to.
 */
final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final LHHTabPageIndicator indicator;

    TabPageChangeListener(LHHTabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageSelected(int position) {
        indicator.setCurrentItem(position);
    }
}
