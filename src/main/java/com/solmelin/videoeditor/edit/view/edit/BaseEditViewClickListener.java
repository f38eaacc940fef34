/*
 * Handles clicks for the edit view by doing nothing; the view it holds is not read.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

final class BaseEditViewClickListener implements View.OnClickListener {

	final BaseEditView view;

	BaseEditViewClickListener(BaseEditView view) {
		this.view = view;
	}

	@Override
	public final void onClick(
		View v) {
	}

}
