/*
 * Receives whether the clicked gallery row ended up selected.
 */
package com.lanlario.solmelin.gallery;

public interface SelectionListener {
    void onSelectionChanged(boolean selected);
}
