/*
 * Forwards clicks on a SpecialEffectEditView's effect_add view to the listener's onAddClicked,
 * skipping them while no listener is set.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;

final class SpecialEffectAddClickListener implements View.OnClickListener{
	final SpecialEffectEditView control;
	SpecialEffectAddClickListener(SpecialEffectEditView control) {
		super();
		this.control = control;
	}

	@Override
	public final void onClick(View v) {
		if(control.listener != null)
        {
			control.listener.onAddClicked();
        }
	}
}
