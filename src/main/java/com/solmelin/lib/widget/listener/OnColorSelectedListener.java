package com.solmelin.lib.widget.listener;

/**
 * Told the colour that a colour gallery has selected.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
