package com.solmelin.stickerbar.xlbsticker.stickerbar;

import android.view.View;

/**
 * Tells the bar's close listener that the close button was tapped.
 */
final class CloseClickListener implements View.OnClickListener {

    final XlbStickerBarView bar;

    CloseClickListener(XlbStickerBarView bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View v) {
        if (bar.closeListener != null) {
            bar.closeListener.onClose();
        }
    }
}
