/*
 * Dialog button handler that only dismisses the dialog it belongs to, leaving activity state and
 * other dialogs unchanged.
 */
package com.lanlario.solmelin.activity;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final MagicActivity activity;

	DismissDialogClickListener(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
