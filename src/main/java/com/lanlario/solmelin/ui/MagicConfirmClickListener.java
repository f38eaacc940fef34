/*
 * Forwards a click to BottomMagicView's MagicListener as onConfirmClick, and does nothing while no
 * listener is set.
 */
package com.lanlario.solmelin.ui;

import android.view.View;

final class MagicConfirmClickListener implements View.OnClickListener {
    final BottomMagicView owner;

    MagicConfirmClickListener(BottomMagicView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onConfirmClick();
        }
    }
}
