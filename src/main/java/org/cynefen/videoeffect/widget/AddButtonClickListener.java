/*
 * Click handler for an EffectControlView's add button; it passes each click to the view's listener
 * as onAddClicked and ignores clicks while no listener is set.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;

final class AddButtonClickListener implements View.OnClickListener{
		final EffectControlView control;
		AddButtonClickListener(EffectControlView control) {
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
