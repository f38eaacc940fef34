package com.lanlario.solmelin.gallery;

import android.view.View;

/**
 * Needs a holder built with view type 1, because only that type sets topLayout. It reads the adapter position before
 * notifying.
 */
final class ContentSelectListener implements View.OnClickListener {
    final ResourceListAdapter owner;
    final MultiViewHolder holder;

    ContentSelectListener(ResourceListAdapter owner, MultiViewHolder multiViewHolder) {
        this.owner = owner;
        this.holder = multiViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.getAdapterPosition();
        if (this.owner.listener != null) {
            ActionListener actionListener = this.owner.listener;
            this.holder.topLayout.isSelected();
            actionListener.onAction();
        }
    }
}
