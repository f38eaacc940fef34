/*
 * Back button handler that calls animateToolBarIn, which runs the tool bar frame from 0 to the
 * screen width.
 */
package com.solmelin.videoeditor.edit.view.trans;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final TransEditView editView;

	BackClickListener(
		TransEditView view) {
		editView = view;
	}

	@Override
	public final void onClick(View v) {
		editView.animateToolBarIn();
	}

}
