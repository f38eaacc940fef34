package com.lanlario.solmelin.ui;

/**
 * Listener of a bottom panel with a second (apply) icon beside its close icon.
 */
public interface SecondBottomViewListener extends CancelClickListener {
    void onApplyClicked();
}
