/*
 * Turns a click on a SpecialEffectEditView's effect_ok view into onConfirm on its listener, when
 * one is set.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;

final class SpecialEffectOkClickListener implements View.OnClickListener{
	final SpecialEffectEditView control;

	SpecialEffectOkClickListener(SpecialEffectEditView control) {
		super();
		this.control = control;
	}

	@Override
	public final void onClick(View v) {
		if(control.listener != null)
		{
			control.listener.onConfirm();
		}
	}
}
