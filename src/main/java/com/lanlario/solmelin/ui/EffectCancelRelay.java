/*
 * Forwards a cancel click to the BottomEffectView's EffectListener. When no listener is set, the
 * click is dropped.
 */
package com.lanlario.solmelin.ui;

final class EffectCancelRelay implements CancelClickListener {
    final BottomEffectView owner;

    EffectCancelRelay(BottomEffectView view) {
        this.owner = view;
    }

    @Override
    public final void onCancelClick() {
        if (this.owner.listener != null) {
            this.owner.listener.onCancelClick();
        }
    }
}
