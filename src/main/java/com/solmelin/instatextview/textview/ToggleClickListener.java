/*
 * Click handler that flips the text view between the seventh text style and the first, after
 * clearing the style buttons.
 */
package com.solmelin.instatextview.textview;

import android.view.View;

import com.solmelin.lib.text.TextStyle;

final class ToggleClickListener
                               implements
                               View.OnClickListener {
                               
    final LHH_BasicShadowView view;
    
    ToggleClickListener(final LHH_BasicShadowView v) {
        view = v;
    }
    
    @Override
    public final void onClick(final View v) {
        view.resetStyleButtons();
        // Any style other than SEVENTH, not only FIRST, switches to SEVENTH; the toggle button's
        // selection then follows the new style.
        if (view.textView.getTextStyle() == TextStyle.SEVENTH) {
            view.textView.setTextStyle(TextStyle.FIRST);
            view.styleToggleButton.setSelected(false);
        } else {
            view.textView.setTextStyle(TextStyle.SEVENTH);
            view.styleToggleButton.setSelected(true);
        }
    }
}
