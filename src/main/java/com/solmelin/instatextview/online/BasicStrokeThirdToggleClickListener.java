/*
 * Click handler that makes the THIRD stroke type act as an on/off switch on the owning stroke
 * view's shared style.
 */
package com.solmelin.instatextview.online;

import android.view.View;

import com.solmelin.lib.text.StrokeType;

final class BasicStrokeThirdToggleClickListener implements View.OnClickListener {
    
    final LHH_OnlineBasicStokeView strokeView;

    BasicStrokeThirdToggleClickListener(LHH_OnlineBasicStokeView strokeView) {
        this.strokeView = strokeView;
    }
    
    @Override
    public final void onClick(View v) {
    	if (strokeView.strokeStyle.getStrokeType() == StrokeType.THIRD) {
    		// clearToggles runs in both branches before the type changes; a click while THIRD is
    		// active falls back to NONE and leaves this toggle deselected.
    		strokeView.clearToggles();
    		strokeView.strokeStyle.setStrokeType(StrokeType.NONE);
    		strokeView.thirdToggle.setSelected(false);
    	} else {
    		strokeView.clearToggles();
    		strokeView.strokeStyle.setStrokeType(StrokeType.THIRD);
    		strokeView.thirdToggle.setSelected(true);
    	}
    }
    
}
