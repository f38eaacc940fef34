/*
 * Runnable that hides the label view and then notifies its dismiss callback if one is set. Any
 * exception from either step is swallowed, so running it never throws.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class EditLabelHideRunnable implements Runnable {

    final LHH_OnlineEditLabelView labelView;

    EditLabelHideRunnable(LHH_OnlineEditLabelView labelView) {
        this.labelView = labelView;
    }
	
	@Override
	public final void run() {
		try {
			labelView.setVisibility(View.INVISIBLE);
			
			if (labelView.dismissCallback != null) {
				labelView.dismissCallback.onDismissed();
			}
		} catch (Exception e) { }
	}
	
}
