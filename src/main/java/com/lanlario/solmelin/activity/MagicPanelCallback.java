/*
 * Panel callback: cancel closes panels, drops the sticker view, then reopens the chooser for the
 * current sticker type (1 sticker bar, 2 new text, 3 GIF library); confirm only closes panels.
 */
package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.ui.StickerListener;

final class MagicPanelCallback implements StickerListener {
	final MagicActivity activity;

	MagicPanelCallback(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancelClick() {
		activity.clearPanels();
		activity.stickerView = null;
		switch (activity.stickerType) {
			case 1: //sticker
				activity.showStickerBar();
				break;
			case 2: //subtitle
				if (activity.instaTextView != null) {
					activity.instaTextView.addText();
				}
				break;
			case 3: //gif
				activity.openGifLibrary();
				break;
			default:
				break;
		}
	}

	@Override
	public final void onConfirmClick() {
		activity.clearPanels();
	}
}
