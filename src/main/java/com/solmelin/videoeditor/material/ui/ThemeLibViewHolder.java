/*
 * Holds the preview, label and title views of one theme library cell. It attaches a
 * ThemeItemClickListener to the whole cell once, when the holder is created, and that listener
 * reads the holder's position at click time.
 */
package com.solmelin.videoeditor.material.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solmelin.slideshow.gif.view.MaterialItemImageView;

import org.cynefen.musicvideo.slideshowtemp.R;

final class ThemeLibViewHolder extends RecyclerView.ViewHolder {
    MaterialItemImageView iconView;
    TextView hintView;
    TextView nameView;
    final ThemeLibAdapter adapter;

    public ThemeLibViewHolder(ThemeLibAdapter libAdapter, View itemView) {
        super(itemView);
        this.adapter = libAdapter;
        iconView = (MaterialItemImageView) itemView
                .findViewById(R.id.iv_material_icon);
        hintView = (TextView) itemView.findViewById(R.id.item_tv_hint);
        nameView = (TextView) itemView.findViewById(R.id.sticker_g_name);
        itemView.setOnClickListener(new ThemeItemClickListener(this, libAdapter));
    }

}
