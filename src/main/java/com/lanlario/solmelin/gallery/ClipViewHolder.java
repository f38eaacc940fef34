/*
 * Holds one clip card's thumbnail and label views, found once when ClipAdapter creates the holder,
 * so each bind only loads the image and sets the duration text.
 */
package com.lanlario.solmelin.gallery;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlario.solmelin.R;

final class ClipViewHolder extends ViewHolder {
    final ClipAdapter adapter;
    ImageView thumbnailView;
    TextView titleView;

    ClipViewHolder(ClipAdapter clipAdapter, View view) {
        super(view);
        this.adapter = clipAdapter;
        this.thumbnailView = (ImageView) view.findViewById(R.id.card_thumbnail);
        this.titleView = (TextView) view.findViewById(R.id.clip_label);
    }
}
