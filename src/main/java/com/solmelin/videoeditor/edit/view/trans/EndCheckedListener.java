/*
 * Handles the end radio being checked or unchecked: the callback refreshes first, then
 * applyTransform re-shows the stored transition, using end values when end is checked.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.widget.CompoundButton;

final class EndCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final TransEditView editView;

	EndCheckedListener(
		TransEditView editView) {
		this.editView = editView;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (editView.callback != null) {
			editView.callback.onRefresh();
		}
		editView.applyTransform();
	}
}
