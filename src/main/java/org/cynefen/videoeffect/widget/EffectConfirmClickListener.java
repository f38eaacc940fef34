package org.cynefen.videoeffect.widget;

import android.view.View;

final class EffectConfirmClickListener implements View.OnClickListener{
	final VideoEffectView view;
	EffectConfirmClickListener(VideoEffectView view) {
		super();
		this.view = view;
	}

	/**
	 * Tap on img_ok: the listener closes the panel; without one the tap does nothing.
	 */
	@Override
	public final void onClick(View v) {
		if(view.listener != null)
		{
			view.listener.reset();
		}
	}
}
