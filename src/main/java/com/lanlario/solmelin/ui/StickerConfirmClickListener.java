/*
 * Forwards a click to BottomStickerView's StickerListener as onConfirmClick, and does nothing
 * while no listener is set.
 */
package com.lanlario.solmelin.ui;

import android.view.View;

final class StickerConfirmClickListener implements View.OnClickListener {
    final BottomStickerView owner;

    StickerConfirmClickListener(BottomStickerView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.listener != null) {
            this.owner.listener.onConfirmClick();
        }
    }
}
