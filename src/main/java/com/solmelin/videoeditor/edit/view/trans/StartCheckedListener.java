/*
 * Handles the start radio changing; applyTransform runs even without a callback and shows start
 * values unless the end radio is checked.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.widget.CompoundButton;

final class StartCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final TransEditView editView;

	StartCheckedListener(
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
