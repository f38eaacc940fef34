/*
 * Delete-button handler for sticker rows. It returns at once when the adapter has no row listener;
 * otherwise it parses the button's tag, which StickerAdapter sets to the position plus 1000.
 */
package org.cynefen.slideshow.sticker;

import android.view.View;

final class StickerDeleteListener implements View.OnClickListener {
	private final StickerAdapter adapter;

	StickerDeleteListener(StickerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.rowListener == null)
			return;
		
		String strTag = (String)v.getTag();
		int id = (strTag == null ? -1 : Integer.parseInt(strTag));
	}
}
