/*
 * Forwards a click to BottomStickerView's StickerListener as onCancelClick, and does nothing while
 * no listener is set.
 */
package com.lanlario.solmelin.ui;

import android.view.View;

final class StickerCancelClickListener implements View.OnClickListener {
    final BottomStickerView owner;

    StickerCancelClickListener(BottomStickerView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.listener != null) {
            this.owner.listener.onCancelClick();
        }
    }
}
