/*
 * Click handler for the time editor panel; it does nothing with the click or with the toggle
 * listener it holds.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;

final class TimeEditClickListener implements View.OnClickListener {

	final TimeEditToggleListener outer;

	TimeEditClickListener(TimeEditToggleListener toggleListener) {
		this.outer = toggleListener;
	}

	@Override
	public final void onClick(View view) {

	}
}
