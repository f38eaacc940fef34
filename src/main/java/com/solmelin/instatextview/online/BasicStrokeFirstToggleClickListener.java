/*
 * Click handler that makes the FIRST stroke type act as an on/off switch on the owning stroke
 * view's shared style.
 */
package com.solmelin.instatextview.online;

import android.view.View;

import com.solmelin.lib.text.StrokeType;

final class BasicStrokeFirstToggleClickListener implements View.OnClickListener {
    
    final LHH_OnlineBasicStokeView strokeView;

    BasicStrokeFirstToggleClickListener(LHH_OnlineBasicStokeView strokeView) {
        this.strokeView = strokeView;
    }
    
    @Override
    public final void onClick(View v) {
    	if (strokeView.strokeStyle.getStrokeType() == StrokeType.FIRST) {
    		// clearToggles runs in both branches before the type changes; a click while FIRST is
    		// active falls back to NONE and leaves this toggle deselected.
    		strokeView.clearToggles();
    		strokeView.strokeStyle.setStrokeType(StrokeType.NONE);
    		strokeView.firstToggle.setSelected(false);
    	} else {
    		strokeView.clearToggles();
    		strokeView.strokeStyle.setStrokeType(StrokeType.FIRST);
    		strokeView.firstToggle.setSelected(true);
    	}
    }
    
}
