/*
 * Forwards a row's seek-bar range changes to the adapter's current row listener. It passes the
 * bar's index, which StickerAdapter sets to the row position, as the id; when no listener is set,
 * nothing happens.
 */
package org.cynefen.slideshow.sticker;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.zenritec.onlinemusiclibrary.music.OnRangeChangedListener;

final class StickerRangeListener implements OnRangeChangedListener {
	private final StickerAdapter adapter;

	StickerRangeListener(StickerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onRangeChanged(DoubleSeekBar2 seekBar, float startRatio, float endRatio, boolean isFirst) {
		if (this.adapter.rowListener != null)
		{
			final int id = seekBar.getIndex();
			this.adapter.rowListener.onRowRangeChanged(id, startRatio, endRatio, isFirst);
		}
	}
}
