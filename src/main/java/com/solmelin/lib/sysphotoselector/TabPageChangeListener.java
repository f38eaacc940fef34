/*
 * Forwards each page change to the strip's selectTab, so swipes and tab taps update the strip the
 * same way.
 */
package com.solmelin.lib.sysphotoselector;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final LHHPagerSlidingTabStrip strip;

    TabPageChangeListener(LHHPagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public final void onPageSelected(int position) {
        strip.selectTab(position);
    }
}
