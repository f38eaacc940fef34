/*
 * Click handler that makes the SECOND stroke type act as an on/off switch on the owning stroke
 * view's shared style.
 */
package com.solmelin.instatextview.online;

import android.view.View;

import com.solmelin.lib.text.StrokeType;

final class BasicStrokeSecondToggleClickListener implements View.OnClickListener {
    
    final LHH_OnlineBasicStokeView strokeView;

    BasicStrokeSecondToggleClickListener(LHH_OnlineBasicStokeView strokeView) {
        this.strokeView = strokeView;
    }
    
    @Override
    public final void onClick(View v) {
    	if (strokeView.strokeStyle.getStrokeType() == StrokeType.SECOND) {
    		// clearToggles runs in both branches before the type changes; a click while SECOND is
    		// active falls back to NONE and leaves this toggle deselected.
    		strokeView.clearToggles();
    		strokeView.strokeStyle.setStrokeType(StrokeType.NONE);
    		strokeView.secondToggle.setSelected(false);
    	} else {
    		strokeView.clearToggles();
    		strokeView.strokeStyle.setStrokeType(StrokeType.SECOND);
    		strokeView.secondToggle.setSelected(true);
    	}
    }
    
}
