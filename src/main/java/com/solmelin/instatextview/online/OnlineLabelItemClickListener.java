/*
 * Ties one label preview to its label, so a tap on the preview opens that label through the list's
 * applyLabel.
 */
package com.solmelin.instatextview.online;

import android.view.View;

final class OnlineLabelItemClickListener implements View.OnClickListener {

    final LHH_OnlineListLabelView view;
    final OnlineLabel label;

    OnlineLabelItemClickListener(LHH_OnlineListLabelView view, OnlineLabel label) {
        this.view = view;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        view.applyLabel(label);
    }
}
