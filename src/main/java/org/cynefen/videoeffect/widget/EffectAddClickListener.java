/*
 * Forwards clicks on an EffectControlView's effect_add view to the listener's onAddClicked, the
 * same call the add button makes.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;

final class EffectAddClickListener implements View.OnClickListener {
	final EffectControlView control;

	EffectAddClickListener(EffectControlView control) {
		super();
		this.control = control;
	}

	@Override
	public final void onClick(View v) {
		if (control.listener != null) {
			control.listener.onAddClicked();
		}
	}
}
