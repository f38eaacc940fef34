/*
 * Receives the cover's drag offset from MagicDragCallback, from 0 at the left end to 1 at the
 * right.
 */
package com.lanlario.solmelin.ui;

public interface OffsetListener {
    void onOffsetChanged(float offset);
}
