/*
 * Turns a click on an EffectControlView's effect_ok view into onReset on its listener, when one is
 * set.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;

final class EffectOkClickListener implements View.OnClickListener{
	final EffectControlView control;

	EffectOkClickListener(EffectControlView control) {
		super();
		this.control = control;
	}

	@Override
	public final void onClick(View v) {
		if(control.listener != null)
		{
			control.listener.onReset();
		}
	}
}
