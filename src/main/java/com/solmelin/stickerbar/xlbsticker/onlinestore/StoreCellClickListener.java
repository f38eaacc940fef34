/*
 * Turns a cell tap into a StoreItemListener call with the group that cell shows at the moment of
 * the tap.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Tells the store which group cell was tapped.
 */
final class StoreCellClickListener implements View.OnClickListener {

    final StoreItemHolder holder;

    StoreCellClickListener(StoreItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the cell is being removed or laid out again, and the tap is then
        // ignored.
        if (position != RecyclerView.NO_POSITION) {
            holder.adapter.listener.onItemClick(holder.adapter.items.get(position));
        }
    }
}
