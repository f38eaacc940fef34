package com.lanlario.solmelin.activity;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final MagicActivity activity;

	ConfirmClickListener(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Undo needs at least one magic track and both views; track and colour bar go back together.
		if (activity.magicFingerManager != null && activity.magicFingerManager.getActiveCount() > 0 && activity.videoShowView != null && activity.magicPreviewView != null) {
			activity.videoShowView.undo();
			activity.magicPreviewView.undoCover();
		}
	}
}
