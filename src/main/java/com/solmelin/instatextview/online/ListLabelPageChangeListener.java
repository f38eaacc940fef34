/*
 * Keeps the three tab indicators in step with the view pager's current page.
 */
package com.solmelin.instatextview.online;

import android.support.v4.view.ViewPager;

final class ListLabelPageChangeListener implements ViewPager.OnPageChangeListener {
	
    final LHH_OnlineListLabelView view;

	ListLabelPageChangeListener(LHH_OnlineListLabelView view) {
		this.view = view;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// resetTabs runs first, then the tab for page 0, 1 or 2 is selected. Any other position
		// selects no tab here.
		LHH_OnlineListLabelView.resetTabs(view);
		
		switch (position) {
			case 0:
				view.firstTab.setSelected(true);
				break;
			case 1:
				view.secondTab.setSelected(true);
				break;
			case 2:
				view.thirdTab.setSelected(true);
				break;
		}
	}
	
}
