/*
 * Turns the strip's pager to this tab's page; the strip's page listener then selects and styles
 * the tab.
 */
package com.solmelin.lib.sysphotoselector;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

    final LHHPagerSlidingTabStrip strip;
    final int position;

    TabClickListener(LHHPagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        strip.pager.setCurrentItem(position);
    }
}
