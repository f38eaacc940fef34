/*
 * Forwards a click to BottomMagicView's MagicListener as onCancelClick, and does nothing while no
 * listener is set.
 */
package com.lanlario.solmelin.ui;

import android.view.View;

final class MagicCancelClickListener implements View.OnClickListener {
    final BottomMagicView owner;

    MagicCancelClickListener(BottomMagicView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onCancelClick();
        }
    }
}
