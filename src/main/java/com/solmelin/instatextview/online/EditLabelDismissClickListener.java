/*
 * Dismisses the label editor by hiding the soft keyboard and the view. It then either re-shows
 * hiddenView after a delay, or notifies the confirm listener, the text listener and the dismiss
 * callback.
 */
package com.solmelin.instatextview.online;

import android.os.Handler;
import android.view.View;

final class EditLabelDismissClickListener implements View.OnClickListener {
	
    final LHH_OnlineEditLabelView labelView;

    EditLabelDismissClickListener(LHH_OnlineEditLabelView labelView) {
        this.labelView = labelView;
    }
	
	@Override
	public final void onClick(View v) {
		labelView.inputMethodManager.hideSoftInputFromWindow(labelView.labelEditText.getWindowToken(), 0);
		labelView.setVisibility(View.INVISIBLE);
	    
		if (labelView.delayHide) {
			// On this branch the 200 ms post only makes hiddenView visible again, and the
			// listeners below are not reached.
			new Handler().postDelayed(new EditLabelShowViewRunnable(this), 200);
		} else {
			if (labelView.labelEditText != null && labelView.labelEditText.getListener() != null) {
                labelView.labelEditText.getListener().onConfirm(labelView.labelText);
			}
			
			if (labelView.textListener != null) {
				labelView.textListener.onTextChanged();
			}
			
			// The dismiss callback is posted rather than called, so it runs after this click
			// handling has returned.
			new Handler().post(new EditLabelCallbackRunnable(this));	
		}

	}
	
}
