/*
 * Cancel button handler that tells the callback to close; with no callback set, the click has no
 * effect.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final TransEditView editView;

	CancelClickListener(TransEditView editView) {
		this.editView = editView;
	}

	@Override
	public final void onClick(View v) {
		if(editView.callback != null) {
			editView.callback.onClose();
		}
	}

}
