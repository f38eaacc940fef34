/*
 * Color picker listener that applies a picked palette color as the text view's shadow color and
 * records its palette index in the text data.
 */
package com.solmelin.instatextview.textview;

import com.solmelin.lib.color.ColorPalette;
import com.solmelin.lib.widget.listener.OnColorSelectedListener;

final class ShadowColorPickListener
                                     implements
                                     OnColorSelectedListener {
                                     
    final LHH_BasicShadowView view;
    
    ShadowColorPickListener(final LHH_BasicShadowView v) {
        view = v;
    }
    
    // The first callback is ignored; it only arms the listener.
    @Override
    public final void onColorSelected(final int col) {
        int i;
        // The loop runs only while text data exists and the view's colorPickerReady flag is set;
        // the flag belongs to the shadow view, not to this listener.
        for (i = 0; view.textView.getTextData() != null && view.colorPickerReady
            && i < ColorPalette.colorCount; i++) {
            // Palette entries are compared in order: a color not in the palette changes nothing,
            // and if a color appears twice, the lowest index is stored.
            if (col == ColorPalette.getColor(i)) {
                view.textView.setShadowColor(col);
                view.textView.getTextData().setShadowColorIndex(i);
                view.textView.invalidate();
                break;
            }
        }
        if (!view.colorPickerReady) {
            view.colorPickerReady = true;
        }
    }
}
