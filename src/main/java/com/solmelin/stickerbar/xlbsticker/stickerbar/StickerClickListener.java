/*
 * A grid tap reads the item at that position from the bar's grid adapter and passes it, cast to
 * StickerRes, to the bar's select listener when one is set.
 */
package com.solmelin.stickerbar.xlbsticker.stickerbar;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the tapped sticker to the bar's listener.
 */
final class StickerClickListener implements AdapterView.OnItemClickListener {

    final XlbStickerBarView bar;

    StickerClickListener(XlbStickerBarView bar) {
        this.bar = bar;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (bar.stickerSelectListener != null) {
            bar.stickerSelectListener.onStickerSelected((StickerRes) bar.gridAdapter.getItem(position));
        }
    }
}
