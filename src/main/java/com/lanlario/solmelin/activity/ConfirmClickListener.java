package com.lanlario.solmelin.activity;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final MagicActivity activity;

	ConfirmClickListener(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Preview needs at least one magic item and both views; playback stops before it starts.
		if (activity.magicFingerManager != null && activity.magicFingerManager.getActiveCount() > 0 && activity.videoShowView != null && activity.magicPreviewView != null) {
			activity.videoShowView.stop();
			activity.magicPreviewView.setProgress(0, 1);
		}
	}
}
