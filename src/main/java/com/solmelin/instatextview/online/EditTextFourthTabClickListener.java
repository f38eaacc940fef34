/*
 * Opens the fourth panel of the edit text view when its tab is not already selected.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class EditTextFourthTabClickListener implements View.OnClickListener {
	
    final LHH_OnlineEditTextView textView;

    EditTextFourthTabClickListener(LHH_OnlineEditTextView textView) {
        this.textView = textView;
    }
    
    @Override
    public final void onClick(View v) {
	    // A click on an already selected tab does nothing. Otherwise resetPanels runs first, then
	    // the panel and tab are shown, and the text cursor is hidden while this panel is up.
	    if (!textView.fourthTabButton.isSelected()) {
	        textView.resetPanels();
	        textView.fourthPanel.setVisibility(View.VISIBLE);
	        textView.fourthTabButton.setSelected(true);
	        
	        if (textView.textInput.isCursorVisible()) {
	        	textView.textInput.setCursorVisible(false);
	        }
	    }
    }
}
