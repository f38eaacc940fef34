/*
 * Sticker canvas that records every added sticker and, on each advanceFrames call, asks the GIF
 * ones to show the frame for the given time, redrawing when any frame changed.
 */
package com.solmelin.slideshow.sticker;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.solmelin.lib.sticker.drawonview.LHHStickerCanvasView;
import com.solmelin.lib.sticker.res.SingleStickerRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GifStickerCanvasView extends LHHStickerCanvasView {

	public GifStickerCanvasView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public GifStickerCanvasView(Context context) {
		super(context);
	}

	/**
	 * Holds all added stickers, not only GIFs; nothing here removes them.
	 */
	private List<SingleStickerRes> gifStickers = new ArrayList<SingleStickerRes>();

	public final void advanceFrames(int frames) {
		if (gifStickers.size() != 0) {
			Iterator<SingleStickerRes> stickerIterator = gifStickers.iterator();
			SingleStickerRes sticker;

			while (stickerIterator.hasNext()) {
				sticker = stickerIterator.next();

				// showFrameAt returns true only when the shown frame changed, so unchanged GIFs
				// cause no redraw.
				if (sticker instanceof GifSticker && ((GifSticker) sticker).showFrameAt(frames))
					invalidate();
			}
		}
	}

	@Override
	public final int addSticker(SingleStickerRes sticker, Matrix mSourceTransform, Matrix layerTransform, Matrix displayTransform) {

		gifStickers.add(sticker);

		return super.addSticker(sticker, mSourceTransform, layerTransform, displayTransform);
	}
}
