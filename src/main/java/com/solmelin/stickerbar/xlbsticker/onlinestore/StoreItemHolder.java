/*
 * Caches a cell's icon and name views and its adapter. It attaches the click listener once per
 * holder, so recycled cells never stack listeners.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelin.stickerbar.R;

/**
 * One group cell of the store.
 */
final class StoreItemHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so the click listener can reach the adapter's items and listener.
     */
    final StoreAdapter adapter;

    final ImageView iconView;

    final TextView nameView;

    StoreItemHolder(StoreAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.iconView = (ImageView) itemView.findViewById(R.id.img_main);
        this.nameView = (TextView) itemView.findViewById(R.id.text_name);
        itemView.setOnClickListener(new StoreCellClickListener(this));
    }
}
