/*
 * Marks the clicked grid cell as selected in its StickerAdapter.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final StickerViewHolder holder;

    ItemClickListener(StickerViewHolder holder, StickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.adapter.listener != null) {
            StickerAdapter adapter = this.holder.adapter;
            this.holder.getLayoutPosition();
        }
        // Storing the layout position and then rebinding every row lets onBindViewHolder move the
        // highlight from the old cell to this one.
        this.holder.adapter.selectedPosition = this.holder.getLayoutPosition();
        this.holder.adapter.notifyDataSetChanged();
    }
}
