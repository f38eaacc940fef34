/*
 * Holds the views of one settings row and wires its drag and delete icons to their listeners when
 * the holder is created. Each holder therefore gets its listeners once rather than on every bind.
 */
package com.solmelin.videoeditor.material.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelin.slideshow.gif.view.MaterialItemImageView;

import org.cynefen.musicvideo.slideshowtemp.R;

final class SettingViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    MaterialItemImageView iconView;
    final SettingAdapter adapter;
    private ImageView dragIcon;
    private ImageView deleteIcon;

    public SettingViewHolder(SettingAdapter settingAdapter, View itemView) {
        super(itemView);
        // Both listeners reach ThemeSettingActivity through holder.adapter.activity, which is
        // where the drag helper is kept.
        this.adapter = settingAdapter;
        nameView = (TextView) itemView.findViewById(R.id.material_name);
        iconView = (MaterialItemImageView) itemView.findViewById(R.id.setting_item_icon);
        dragIcon = (ImageView) itemView.findViewById(R.id.drag_icon);
        deleteIcon = (ImageView) itemView.findViewById(R.id.setting_item_delete);
        dragIcon.setOnTouchListener(new DragTouchListener(this, settingAdapter));
        deleteIcon.setOnClickListener(new DeleteClickListener(this, settingAdapter));
    }

}
