/*
 * Passes each row range change from the StickerAdapter on to the StickerControlView's callback
 * unchanged, or drops it when no callback is set.
 */
package org.cynefen.videoeffect.widget;

import org.cynefen.slideshow.sticker.StickerRowListener;

final class StickerItemListener implements StickerRowListener{

	final StickerControlView control;

	StickerItemListener(StickerControlView control) {
		super();
		this.control = control;
	}

	@Override
	public final void onRowRangeChanged(int index,float left,float right,boolean first) {
		if(control.listener != null)
	    {
			control.listener.onStickerChanged(index,left,right,first);
	    }
	}

}
