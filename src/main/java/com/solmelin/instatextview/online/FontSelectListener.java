package com.solmelin.instatextview.online;

import android.graphics.Typeface;

/**
 * Told the typeface picked in a font list.
 */
public interface FontSelectListener {

    void onFontSelected(Typeface typeface);
}
