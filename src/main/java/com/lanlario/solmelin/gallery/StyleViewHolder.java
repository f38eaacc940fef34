/*
 * Holds one StyleMenuAdapter entry's label and icon views, found once when the holder is created,
 * so each bind only sets the text and drawable for its position.
 */
package com.lanlario.solmelin.gallery;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlario.solmelin.R;

final class StyleViewHolder extends ViewHolder {
    final StyleMenuAdapter adapter;
    ImageView iconView;
    TextView titleView;

    StyleViewHolder(StyleMenuAdapter styleMenuAdapter, View view) {
        super(view);
        this.adapter = styleMenuAdapter;
        this.titleView = (TextView) view.findViewById(R.id.menu_label);
        this.iconView = (ImageView) view.findViewById(R.id.menu_icon);
    }
}
