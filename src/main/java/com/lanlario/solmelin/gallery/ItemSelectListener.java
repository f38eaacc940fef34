package com.lanlario.solmelin.gallery;

import android.view.View;

/**
 * Needs a holder built with view type 2, because only that type sets itemLayout. It reads the adapter position
 * before notifying.
 */
final class ItemSelectListener implements View.OnClickListener {
    final ResourceListAdapter owner;
    final MultiViewHolder holder;

    ItemSelectListener(ResourceListAdapter owner, MultiViewHolder multiViewHolder) {
        this.owner = owner;
        this.holder = multiViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.getAdapterPosition();
        if (this.owner.listener != null) {
            ActionListener actionListener = this.owner.listener;
            this.holder.itemLayout.isSelected();
            actionListener.onAction();
        }
    }
}
