/*
 * A single no-argument callback for a dismiss event.
 */
package com.lanlario.solmelin.ui;

public interface DismissListener {
    void onDismiss();
}
