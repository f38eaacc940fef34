/*
 * Whenever the zoom view's matrix changes, asks the edit view to animate to its current state.
 */
package com.solmelin.videoeditor.edit.view.edit;

import com.solmelin.lib.imagezoom.OnMatrixChangedListener;

final class ZoomResetListener implements OnMatrixChangedListener {

	final BaseEditView view;

	ZoomResetListener(BaseEditView view) {
		this.view = view;
	}

	@Override
	public final void onMatrixChanged() {
		view.animateToCurrent();
	}

}
