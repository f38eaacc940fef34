package com.lanlario.solmelin.ui;

/**
 * Hears the border bar: closed, a blur or colour change of the background, and a ratio picked
 * from the list (onBorderSelected) or from the mode icons (onBorderSwitched). fitMode 0 keeps the
 * w:h ratio, 1 fills (crop), 2 fits the clip's own size.
 */
public interface BorderCallback {
    void onBorderDismissed();

    void onBorderChanged(boolean isBlur, int blurRadius, int color);

    void onBorderSelected(int w, int h, int fitMode);

    void onBorderSwitched(int w, int h, int fitMode);
}
