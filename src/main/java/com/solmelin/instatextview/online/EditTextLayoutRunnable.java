/*
 * Resizes the edit text view's top and bottom panels around the soft keyboard, using the width and
 * height captured when the runnable was built.
 */
package com.solmelin.instatextview.online;

import android.view.View;
import android.widget.LinearLayout;

final class EditTextLayoutRunnable implements Runnable {

    final LHH_OnlineEditTextView textView;
    final int width;
    final int height;

    EditTextLayoutRunnable(LHH_OnlineEditTextView textView, int width, int height) {
        this.textView = textView;
        this.width = width;
        this.height = height;
    }

	@Override 
	public final void run() {
		// Nothing changes unless the input method manager exists, keyboardShown is set and the
		// manager reports it is active.
		if (textView.inputMethodManager != null && textView.keyboardShown && textView.inputMethodManager.isActive()) {	
			LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(width, height);
	        textView.topPanel.setLayoutParams(topParams);
	        
	        // The bottom panel gets whatever is left of maxHeight. For example, maxHeight 1800 and
	        // height 1100 leave 700.
	        int panelHeight = textView.maxHeight - height;
	        
	        // A remainder of 0 while a keyboard layout is pending and the view is visible
	        // collapses the view. With nothing pending, the layout is restored instead.
	        if (textView.keyboardLayoutPending && textView.getVisibility() == View.VISIBLE && panelHeight == 0) {
	  			textView.collapse();
	        }
	        
	        if (!textView.keyboardLayoutPending) {
				LHH_OnlineEditTextView.restoreLayout(textView);
	        }
	        
	        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(width, panelHeight);
	        textView.bottomPanel.setLayoutParams(bottomParams);
		}
	}
	
}
