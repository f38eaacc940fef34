/*
 * ViewPager that disables touch paging while locked. Both touch handlers then return false, so the
 * pager neither consumes nor intercepts touches. Pages can still be changed from code.
 */
package com.solmelin.instatextview.labelview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LHHLockViewPager extends ViewPager {

	public LHHLockViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// while locked, touch swiping between pages is disabled
	private boolean locked = true;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(locked)
			return false;
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(locked)
			return false;
		return super.onInterceptTouchEvent(ev);
	}
}
