/*
 * Holds the thumbnail ImageView and title TextView of one item_magic_layout row. They are looked
 * up once at construction, so MagicAdapter can rebind the row without searching the view tree
 * again.
 */
package com.lanlario.solmelin.ui;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlario.solmelin.R;

final class MagicViewHolder extends ViewHolder {
    final BottomMagicView owner;
    ImageView thumbnail;
    TextView title;

    public MagicViewHolder(BottomMagicView owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        this.title = (TextView) itemView.findViewById(R.id.tvTitle);
    }
}
