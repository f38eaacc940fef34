/*
 * Returns false for every touch on the time editor panel, leaving the event to the panel's own
 * handling.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.MotionEvent;
import android.view.View;

final class TimeEditTouchListener implements View.OnTouchListener {

	final TimeEditToggleListener outer;

	TimeEditTouchListener(TimeEditToggleListener toggleListener) {
		this.outer = toggleListener;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent ev) {
		return false;
	}

}
