/*
 * Handles the add button of a SpecialEffectEditView by posting a ShowEffectsRunnable to the view's
 * handler, rather than calling the listener directly.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;

final class ShowEffectsClickListener implements View.OnClickListener{
	final SpecialEffectEditView control;
	ShowEffectsClickListener(SpecialEffectEditView control) {
		super();
		this.control = control;
	}

	@Override
	public final void onClick(View v) {
		if(control.handler != null)
	    {
			control.handler.post(new ShowEffectsRunnable(this));
        }
	}
}
