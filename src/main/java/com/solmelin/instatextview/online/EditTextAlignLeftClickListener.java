/*
 * One of three click handlers that switch between panelOne, panelTwo and panelThree on the edit
 * text view. This one selects thirdTab, shows panelOne and shades thirdTab darker than the other
 * tabs.
 */
package com.solmelin.instatextview.online;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

final class EditTextAlignLeftClickListener implements View.OnClickListener {
	
    final LHH_OnlineEditTextView textView;
    final LinearLayout firstTab;
    final LinearLayout secondTab;
    final LinearLayout thirdTab;

    EditTextAlignLeftClickListener(LHH_OnlineEditTextView textView, LinearLayout firstTab,
            LinearLayout secondTab, LinearLayout thirdTab) {
        this.textView = textView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }
    
    @Override
    public final void onClick(View v) {
		firstTab.setSelected(false);
		secondTab.setSelected(false);
		thirdTab.setSelected(true);
		
		// Hidden panels use INVISIBLE rather than GONE, so they keep their layout space.
		textView.panelOne.setVisibility(View.VISIBLE);
		textView.panelTwo.setVisibility(View.INVISIBLE);
		textView.panelThree.setVisibility(View.INVISIBLE);
		
		// The selected tab gets rgb(233, 233, 233) and the other two get the lighter rgb(250, 250,
		// 250).
		thirdTab.setBackgroundColor(Color.rgb(233, 233, 233));
		secondTab.setBackgroundColor(Color.rgb(250, 250, 250));
		firstTab.setBackgroundColor(Color.rgb(250, 250, 250));
    }
    
}
