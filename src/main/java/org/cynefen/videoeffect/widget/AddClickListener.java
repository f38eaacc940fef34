/*
 * Click handler for a StickerControlView's add button; it forwards each click to that view's
 * callback and ignores clicks while no callback is set.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;

final class AddClickListener implements View.OnClickListener{
		final StickerControlView control;

		AddClickListener(StickerControlView control) {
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
