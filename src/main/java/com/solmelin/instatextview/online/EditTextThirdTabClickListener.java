/*
 * Opens the alignment panel of the edit text view when the third tab is not already selected.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class EditTextThirdTabClickListener implements View.OnClickListener {
	
    final LHH_OnlineEditTextView textView;

    EditTextThirdTabClickListener(LHH_OnlineEditTextView textView) {
        this.textView = textView;
    }
    
    @Override
    public final void onClick(View v) {
	    // A click on an already selected tab does nothing. Otherwise resetPanels runs first,
	    // showAlignPanel reveals alignPanel, and the text cursor is hidden.
	    if (!textView.thirdTabButton.isSelected()) {
	        textView.resetPanels();
	        LHH_OnlineEditTextView.showAlignPanel(textView, textView.alignPanel);
	        textView.thirdTabButton.setSelected(true);
	        
	        if (textView.textInput.isCursorVisible()) {
	            textView.textInput.setCursorVisible(false);
	        }
	    }
    }
}
