/*
 * Back button handling. With several panels open, or one panel that isn't the edit fragment's
 * view, all panels close. A visible edit fragment is hidden first. With no panels, or a hidden
 * edit fragment, the activity finishes.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class MagicBackClickListener implements View.OnClickListener {
	final MagicActivity activity;

	MagicBackClickListener(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.panelContainer.getChildCount() > 0) {
			if (activity.panelContainer.getChildCount() != 1) {
				activity.clearPanels();
				return;
			}
			if (activity.panelContainer.getChildAt(0) != activity.editFragment.getView()) {
				activity.clearPanels();
				return;
			}
			if (!activity.editFragment.isHidden()) {
				activity.getSupportFragmentManager().beginTransaction().hide(activity.editFragment).commit();
				return;
			}
		}
		activity.finish();
	}
}
