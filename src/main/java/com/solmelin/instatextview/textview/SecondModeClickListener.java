/*
 * Click handler that sets the second shadow mode on the shadow view's text view and marks only the
 * second of its three mode buttons as selected.
 */
package com.solmelin.instatextview.textview;

import android.view.View;

import com.solmelin.lib.text.ShadowMode;

final class SecondModeClickListener
                                   implements
                                   View.OnClickListener {
                                   
    final LHH_BasicShadowView view;
    
    SecondModeClickListener(final LHH_BasicShadowView v) {
        view = v;
    }
    
    @Override
    public final void onClick(final View v) {
        view.textView.setShadowMode(ShadowMode.SECOND);
        view.firstModeButton.setSelected(false);
        view.secondModeButton.setSelected(true);
        view.thirdModeButton.setSelected(false);
    }
}
