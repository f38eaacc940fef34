package com.solmelin.videoeditor.edit.view.edit;

import it.sephiroth.android.library.imagezoom.b_2;

final class ZoomResetListener implements b_2 {

	final BaseEditView view;

	ZoomResetListener(BaseEditView view) {
		this.view = view;
	}

	@Override
	public final void a() {
		// Forwards the callback to BaseEditView.reset for the held view.
		view.animateToCurrent();
	}

}
