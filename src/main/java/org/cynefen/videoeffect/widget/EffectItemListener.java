package org.cynefen.videoeffect.widget;

import org.cynefen.slideshow.sticker.StickerChangeListener;

/**
 * Relays adapter range changes unchanged to EffectControlView's listener, when set.
 */
final class EffectItemListener implements StickerChangeListener{

	final EffectControlView control;

	EffectItemListener(EffectControlView control) {
		super();
		this.control = control;
	}

	@Override
	public final void onRangeChanged(int index,float left,float right,boolean first) {
		if(control.listener != null)
	    {
			control.listener.onStickerChanged(index,left,right,first);
	    }
	}

}
