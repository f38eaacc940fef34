/*
 * Callback for a sticker row's new start and end ratios; StickerRangeListener passes its isFirst
 * flag as needSaveState.
 */
package org.cynefen.slideshow.sticker;

public interface StickerRowListener {
	public abstract void onRowRangeChanged(final int id, final float startRatio, final float endRatio, final boolean needSaveState);
}
