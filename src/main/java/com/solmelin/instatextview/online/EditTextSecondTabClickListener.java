/*
 * Opens the second panel of the edit text view when its tab is not already selected.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class EditTextSecondTabClickListener implements View.OnClickListener {
	
    final LHH_OnlineEditTextView textView;

    EditTextSecondTabClickListener(LHH_OnlineEditTextView textView) {
        this.textView = textView;
    }
    
    @Override
    public final void onClick(View v) {
	    // A click on an already selected tab does nothing. Otherwise resetPanels runs first, then
	    // the panel and tab are shown, and the text cursor is hidden while this panel is up.
	    if (!textView.secondTabButton.isSelected()) {
	        textView.resetPanels();
	        textView.secondPanel.setVisibility(View.VISIBLE);
	        textView.secondTabButton.setSelected(true);
	        
	        if (textView.textInput.isCursorVisible()) {
	            textView.textInput.setCursorVisible(false);
	        }
	    }
    }
}
