/*
 * The store button hands its tap to the bar, which starts the sticker store activity.
 */
package com.solmelin.stickerbar.xlbsticker.stickerbar;

import android.view.View;

/**
 * Opens the sticker store.
 */
final class StoreClickListener implements View.OnClickListener {

    final XlbStickerBarView bar;

    StoreClickListener(XlbStickerBarView bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View v) {
        bar.openStore();
    }
}
