/*
 * Click handler that closes every open panel, then opens sticker panel 1 if the sticker manager
 * holds entries counted as 1.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class ClipClickListener implements View.OnClickListener {
	final MagicActivity activity;

	ClipClickListener(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.clearPanels();
		if (activity.stickerManager.count(1) > 0) {
			activity.showStickerPanel(1);
		}
	}
}
