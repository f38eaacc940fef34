/*
 * Posted runnable that notifies the label view's dismiss callback, if one is set, and swallows any
 * exception the callback throws.
 */
package com.solmelin.instatextview.online;

final class EditLabelCallbackRunnable implements Runnable {
	
    final EditLabelDismissClickListener parent;

    EditLabelCallbackRunnable(EditLabelDismissClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
		try {
			if (parent.labelView.dismissCallback != null) {
				parent.labelView.dismissCallback.onDismissed();
			}
		} catch (Exception e) { }
	}
	
}
