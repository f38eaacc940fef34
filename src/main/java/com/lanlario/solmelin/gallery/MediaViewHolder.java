/*
 * Holds the views of one MediaListAdapter row, looked up by view type. Type 1 fills the video
 * fields (container, duration, cover and three frame views), type 2 the image container and image,
 * and type 3 only the add button. Fields of the other types stay null, so the adapter must touch
 * only those matching the row's type.
 */
package com.lanlario.solmelin.gallery;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlario.solmelin.R;

final class MediaViewHolder extends ViewHolder {
    final MediaListAdapter adapter;
    ConstraintLayout resContainer;
    ImageView resImage;

    ConstraintLayout itemContainer;
    ImageView coverView;
    TextView durationText;
    ImageView frameView1;
    ImageView frameView2;
    ImageView frameView3;

    ImageView addImage;

    MediaViewHolder(MediaListAdapter adapter, View v, int viewType) {
        super(v);
        this.adapter = adapter;
        // The view type must match the layout inflated in onCreateViewHolder, or these lookups
        // come back null.
        switch (viewType) {
            case 3:
                addImage = (ImageView) v.findViewById(R.id.action_add_button);
                break;
            case 2:
                resImage = (ImageView) v.findViewById(R.id.item_cover_view);
                resContainer = (ConstraintLayout) v.findViewById(R.id.item_container);
                break;
            case 1:
                itemContainer = (ConstraintLayout) v.findViewById(R.id.media_item_container);
                durationText = (TextView) v.findViewById(R.id.duration_text);
                coverView = (ImageView) v.findViewById(R.id.cover_image);
                frameView1 = (ImageView) v.findViewById(R.id.frame_image1);
                frameView2 = (ImageView) v.findViewById(R.id.frame_image2);
                frameView3 = (ImageView) v.findViewById(R.id.frame_image3);
                break;
        }
    }
}
