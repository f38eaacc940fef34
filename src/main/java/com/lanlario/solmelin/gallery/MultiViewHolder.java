/*
 * Holds the views of a ResourceListAdapter row, which comes in two layouts chosen by view type.
 * The constructor looks up only the fields of its own type, so the other layout's fields stay
 * null. Code that reads a holder must therefore know which type it was built with. In both layouts
 * the action button gets a click listener that reads this holder's position when tapped.
 */
package com.lanlario.solmelin.gallery;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlario.solmelin.R;

public final class MultiViewHolder extends ViewHolder {
    final ResourceListAdapter owner;
    ConstraintLayout topLayout;
    TextView titleView;
    ImageView coverImage;
    ImageView thumbnailImage0;
    ImageView thumbnailImage1;
    ImageView thumbnailImage2;
    ImageView actionButton;
    FrameLayout container;
    ImageView iconView;
    ConstraintLayout itemLayout;

    MultiViewHolder(ResourceListAdapter owner, View view, int viewType) {
        super(view);
        this.owner = owner;
        // Type 1 fills the cover, three thumbnails and topLayout. Type 2 fills iconView and
        // itemLayout instead. Any other value leaves every view field null.
        switch (viewType) {
            case 1:
                this.topLayout = (ConstraintLayout) view.findViewById(R.id.clip_container);
                this.titleView = (TextView) view.findViewById(R.id.label);
                this.coverImage = (ImageView) view.findViewById(R.id.cover);
                this.thumbnailImage0 = (ImageView) view.findViewById(R.id.thumbnail_item0);
                this.thumbnailImage1 = (ImageView) view.findViewById(R.id.thumbnail_item1);
                this.thumbnailImage2 = (ImageView) view.findViewById(R.id.thumbnail_item2);
                this.actionButton = (ImageView) view.findViewById(R.id.action);
                this.container = (FrameLayout) view.findViewById(R.id.container);
                break;
            case 2:
                this.iconView = (ImageView) view.findViewById(R.id.file_set_cover);
                this.itemLayout = (ConstraintLayout) view.findViewById(R.id.file_set_container);
                this.actionButton = (ImageView) view.findViewById(R.id.file_set_action);
                this.container = (FrameLayout) view.findViewById(R.id.container);
                break;
        }
        // Checked because an unknown view type, or a layout without the action id, leaves
        // actionButton null, and then no listener is attached.
        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(new MultiViewClickListener(this, owner));
        }
    }
}
