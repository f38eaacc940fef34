package com.lanlario.solmelin.gallery;

import android.view.View;

/**
 * Reads the holder's adapter position on every click. holder.owner and owner refer to the same adapter when
 * MultiViewHolder creates this listener.
 */
final class MultiViewClickListener implements View.OnClickListener {
    final MultiViewHolder holder;
    final ResourceListAdapter owner;

    MultiViewClickListener(MultiViewHolder multiViewHolder, ResourceListAdapter resourceListAdapter) {
        this.holder = multiViewHolder;
        this.owner = resourceListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.getAdapterPosition();
        if (this.holder.owner.itemListener != null) {
            ResourceListAdapter adapter = this.holder.owner;
        }
    }
}
