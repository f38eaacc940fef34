/*
 * Click handler that sends a tap on the confirm control to the label view's static confirmLabel,
 * the same path the Done key takes.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class EditLabelConfirmClickListener implements View.OnClickListener {
    
    final LHH_OnlineEditLabelView labelView;

    EditLabelConfirmClickListener(LHH_OnlineEditLabelView labelView) {
        this.labelView = labelView;
    }
    
    @Override
    public final void onClick(View v) {
    	LHH_OnlineEditLabelView.confirmLabel(labelView);
    }
}
