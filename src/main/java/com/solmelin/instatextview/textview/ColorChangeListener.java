package com.solmelin.instatextview.textview;

/**
 * Told that a colour panel changed the text's colour.
 */
public interface ColorChangeListener {

    void onColorChanged();
}
