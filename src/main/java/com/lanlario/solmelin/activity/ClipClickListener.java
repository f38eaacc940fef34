package com.lanlario.solmelin.activity;

import android.view.View;

final class ClipClickListener implements View.OnClickListener {
	final MagicActivity activity;

	ClipClickListener(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.hideBottomPanels();
		// Panel 1 opens only when the store already holds type-1 entries.
		if (activity.effectStore.countByType(1) > 0) {
			activity.showStickerPanel(1);
		}
	}
}
