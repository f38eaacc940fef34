/*
 * Click handler that sets the third shadow mode on the shadow view's text view and marks only the
 * third of its three mode buttons as selected.
 */
package com.solmelin.instatextview.textview;

import android.view.View;

import com.solmelin.lib.text.ShadowMode;

final class ThirdModeClickListener
                                  implements
                                  View.OnClickListener {
                                  
    final LHH_BasicShadowView view;
    
    ThirdModeClickListener(final LHH_BasicShadowView v) {
        view = v;
    }
    
    @Override
    public final void onClick(final View v) {
        view.textView.setShadowMode(ShadowMode.THIRD);
        view.firstModeButton.setSelected(false);
        view.secondModeButton.setSelected(false);
        view.thirdModeButton.setSelected(true);
    }
}
