/*
 * Holds the thumbnail, remove button and duration label of one item_media_picker_layout row. They
 * are looked up once at construction so that MediaPickerAdapter can bind and attach the remove
 * listener without searching the view tree again.
 */
package com.lanlario.solmelin.ui;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlario.solmelin.R;

final class MediaViewHolder extends ViewHolder {
    final MediaPickerFragment owner;
    ImageView thumbnail;
    ImageView removeButton;
    TextView durationLabel;

    MediaViewHolder(MediaPickerFragment fragment, View itemView) {
        super(itemView);
        this.owner = fragment;
        this.thumbnail = (ImageView) itemView.findViewById(R.id.mediaThumbnail);
        this.removeButton = (ImageView) itemView.findViewById(R.id.removeButton);
        this.durationLabel = (TextView) itemView.findViewById(R.id.durationLabel);
    }
}
