/*
 * Runnable posted by the dismiss listener's delayHide path. It makes the label view's hiddenView
 * visible again and ignores any exception.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class EditLabelShowViewRunnable implements Runnable {

    final EditLabelDismissClickListener parent;

    EditLabelShowViewRunnable(EditLabelDismissClickListener parent) {
        this.parent = parent;
    }
	
	public final void run() {
		try {
			parent.labelView.hiddenView.setVisibility(View.VISIBLE);
		} catch (Exception e) { }
	}
	
}
