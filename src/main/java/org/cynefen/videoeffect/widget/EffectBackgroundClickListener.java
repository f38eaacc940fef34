package org.cynefen.videoeffect.widget;

import android.view.View;

/**
 * Empty handler; it makes the panel's background take taps, so they do not reach the views below.
 */
final class EffectBackgroundClickListener implements View.OnClickListener{
	final VideoEffectView view;
	EffectBackgroundClickListener(VideoEffectView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
	}
}
