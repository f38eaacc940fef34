/*
 * Same picking flow as the plain listener, working on the 3-suffixed color and text views: it
 * applies a matching palette color, stores its index and notifies the color view's listener.
 */
package com.solmelin.instatextview.textview;

import com.solmelin.instatextview.edit.LHH_TextFixedView3;
import com.solmelin.lib.color.ColorPalette;
import com.solmelin.lib.widget.listener.OnColorSelectedListener;

final class TextColorPickListener3
                                  implements
                                  OnColorSelectedListener {
    
    final LHH_BasicColorView3 colorView;
    
    final LHH_TextFixedView3  textView;
    
    /**
     * Starts false, so the first callback on this instance only sets it; it is never reset
     * afterwards.
     */
    private boolean           armed;
                              
    TextColorPickListener3(final LHH_BasicColorView3 view,
        final LHH_TextFixedView3 textview) {
        colorView = view;
        textView = textview;
        this.armed = false;
    }
    
    // The first callback is ignored; it only arms the listener.
    @Override
    public final void onColorSelected(final int col) {
        int i;
        for (i = 0; this.armed && i < ColorPalette.colorCount; i++) {
            // Palette entries are checked in order, and the break stores the lowest matching
            // index; a color that is not in the palette changes nothing.
            if (col == ColorPalette.getColor(i) && this.textView != null
                && this.textView.getTextData() != null) {
                this.textView.setTextColor(col);
                this.textView.getTextData().setTextColorIndex(i);
                if (this.colorView.listener != null) {
                    this.colorView.listener.onColorChanged();
                }
                break;
            }
        }
        if (!this.armed) {
            this.armed = true;
        }
    }
}
