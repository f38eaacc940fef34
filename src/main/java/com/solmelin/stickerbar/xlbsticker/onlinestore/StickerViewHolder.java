/*
 * Holds one grid cell's icon and label views, sizes the cell from the screen width, and wires the
 * cell click to ItemClickListener.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.stickerbar.R;

final class StickerViewHolder extends RecyclerView.ViewHolder {
    final StickerAdapter adapter;
    ImageView iconView;
    TextView nameView;

    public StickerViewHolder(StickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.iconView = (ImageView) itemView.findViewById(R.id.img_main);
        this.nameView = (TextView) itemView.findViewById(R.id.text_name);
        itemView.setOnClickListener(new ItemClickListener(this, adapter));
        int screenWidth = ScreenUtils.getScreenWidth(adapter.context);
        // Cells are square at a quarter of the screen width, e.g. 270 pixels on a 1080 pixel
        // screen, with the icon inset by a sixteenth (67 pixels there after integer division). The
        // layout params exist because onCreateViewHolder inflates the cell with its parent.
        itemView.getLayoutParams().height = screenWidth / 4;
        itemView.getLayoutParams().width = screenWidth / 4;
        ((FrameLayout.LayoutParams) this.iconView.getLayoutParams()).setMargins(screenWidth / 16, screenWidth / 16, screenWidth / 16, screenWidth / 16);
    }
}
