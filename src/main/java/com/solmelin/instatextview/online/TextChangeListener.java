package com.solmelin.instatextview.online;

/**
 * Told that a label's text was changed.
 */
public interface TextChangeListener {

    void onTextChanged();
}
