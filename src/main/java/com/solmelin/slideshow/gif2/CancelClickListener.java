/*
 * Cancel-button handler for DownloadDialog: it flags a cancel only while the bar is below its
 * maximum, closes a showing dialog, and reports the flag to the listener. A tap at full progress
 * closes the dialog without cancelling.
 */
package com.solmelin.slideshow.gif2;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final DownloadDialog owner;
	CancelClickListener(DownloadDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if(owner.progressBar != null && owner.progressBar.getProgress() < owner.progressBar.getMax()) {
			owner.cancelled = true;
		}
		if (owner.dialog != null) {
			if (owner.dialog.isShowing()) {
				owner.dialog.dismiss();
			}
		}
		if(owner.listener != null) owner.listener.onDialogClosed(owner.cancelled);
	}
}
