/*
 * Confirm handler for the edit text view.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class EditTextConfirmClickListener implements View.OnClickListener {
	
    final LHH_OnlineEditTextView textView;

    EditTextConfirmClickListener(LHH_OnlineEditTextView textView) {
        this.textView = textView;
    }
    
    @Override
    public final void onClick(View v) {
    	// While the keyboard is shown with its tab selected, the panels are reset and
    	// confirmButton is clicked programmatically. Otherwise the current input text is committed
    	// directly.
    	if (textView.keyboardShown && textView.keyboardButton.isSelected()) {
    		textView.resetPanels();
	    	textView.confirmButton.performClick();
    	} else {
    		textView.commitText(textView.textInput.getText());
    	}
    }
    
}
