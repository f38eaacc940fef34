package com.lanlario.solmelin.gallery;

/**
 * A callback with no arguments, called after the holder's d().
 */
public interface ActionListener {
    void onAction();
}
