/*
 * A single no-argument callback, implemented by EffectCancelRelay and FilterCancelRelay.
 */
package com.lanlario.solmelin.ui;

public interface CancelClickListener {
    void onCancelClick();
}
