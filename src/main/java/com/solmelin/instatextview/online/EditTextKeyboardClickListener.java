/*
 * Switches the edit text view back to typing with the soft keyboard.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class EditTextKeyboardClickListener implements View.OnClickListener {
	
    final LHH_OnlineEditTextView textView;

    EditTextKeyboardClickListener(LHH_OnlineEditTextView textView) {
        this.textView = textView;
    }
    
    @Override
    public final void onClick(View v) {
	    // Skipped when the keyboard tab is already selected. Order: reset the other panels,
	    // request the soft keyboard for textInput, show the keyboard panel, then mark the tab and
	    // show the cursor.
	    if (!textView.keyboardButton.isSelected()) {
	        textView.resetPanels();

			textView.inputMethodManager.showSoftInput(textView.textInput, 0);

			LHH_OnlineEditTextView.showKeyboardPanel(textView);

			textView.keyboardButton.setSelected(true);

	        if (!textView.textInput.isCursorVisible()) {
	        	textView.textInput.setCursorVisible(true);
	        }
	    }
    }
    
}
