/*
 * Each group tab gets one of these, holding its index in the bar's groups; a tap makes the bar
 * show and highlight that group.
 */
package com.solmelin.stickerbar.xlbsticker.stickerbar;

import android.view.View;

/**
 * Shows the stickers of the tapped group tab.
 */
final class GroupClickListener implements View.OnClickListener {

    final XlbStickerBarView bar;

    final int index;

    GroupClickListener(XlbStickerBarView bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        bar.showGroup(index);
    }
}
