/*
 * Passes a row's range change from the StickerAdapter to the EffectControlView's listener as
 * onStickerChanged, with the same four arguments; the change is dropped when no listener is set.
 */
package org.cynefen.videoeffect.widget;

import org.cynefen.slideshow.sticker.StickerRowListener;

final class EffectItemListener implements StickerRowListener{

	final EffectControlView control;

	EffectItemListener(EffectControlView control) {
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
