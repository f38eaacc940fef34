/*
 * Applies a font picked in the list to the editor's field, whose setTypeface also passes it to the
 * text drawer when one is set.
 */
package com.solmelin.instatextview.edit;

import android.graphics.Typeface;

import com.solmelin.instatextview.online.FontSelectListener;

final class FontPickListener implements FontSelectListener {

    final LHHEditTextView3 view;

    FontPickListener(LHHEditTextView3 view) {
        this.view = view;
    }

    /**
     * The picked typeface becomes the text's.
     */
    @Override
    public final void onFontSelected(Typeface typeface) {
        view.fixedView.setTypeface(typeface);
    }
}
