/*
 * Click handler that sets the first shadow mode on the shadow view's text view and marks only the
 * first of its three mode buttons as selected.
 */
package com.solmelin.instatextview.textview;

import android.view.View;

import com.solmelin.lib.text.ShadowMode;

final class FirstModeClickListener
                                 implements
                                 View.OnClickListener {
                                 
    final LHH_BasicShadowView view;
    
    FirstModeClickListener(final LHH_BasicShadowView v) {
        view = v;
    }
    
    @Override
    public final void onClick(final View v) {
        view.textView.setShadowMode(ShadowMode.FIRST);
        view.firstModeButton.setSelected(true);
        view.secondModeButton.setSelected(false);
        view.thirdModeButton.setSelected(false);
    }
}
