package com.lanlario.solmelin.gallery;

/**
 * A callback with no arguments, called after the holder's adapter position is read.
 */
public interface ActionListener {
    void onAction();
}
