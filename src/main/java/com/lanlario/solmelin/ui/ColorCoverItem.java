/*
 * A mutable x/y position paired with an index fixed at construction.
 */
package com.lanlario.solmelin.ui;

public final class ColorCoverItem {
    public float positionX;
    public float positionY;
    int index;

    public ColorCoverItem(int index) {
        this.index = index;
    }
}
