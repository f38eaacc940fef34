/*
 * Click handler for a video row of MediaListAdapter. It moves, sets or clears the adapter's single
 * selection, marks the row's container, then tells the adapter's SelectionListener whether this
 * row ended up selected.
 */
package com.lanlario.solmelin.gallery;

import android.view.View;

final class MediaItemClickListener implements View.OnClickListener {
    final MediaListAdapter adapter;
    final MediaViewHolder holder;

    MediaItemClickListener(MediaListAdapter adapter, MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        // The position is read at click time rather than bind time, so it stays right after rows
        // move.
        int position = this.holder.getAdapterPosition();

        // Another row is selected, so setSelectedPosition rebinds the old and new rows. Example:
        // with 2 selected, tapping 5 selects 5 and reports true.
        if (adapter.selectedPosition != -1 && adapter.selectedPosition != position) {
            adapter.setSelectedPosition(position);
            this.holder.itemContainer.setSelected(true);
        } else {

            // Nothing selected, or this row is the selected one: the row toggles without notifying
            // the adapter. Tapping 5 again clears the selection to -1 and reports false.
            if (this.holder.itemContainer.isSelected()) {

                this.holder.itemContainer.setSelected(false);
                adapter.selectedPosition = -1;
            } else {
                adapter.selectedPosition = position;
                this.holder.itemContainer.setSelected(true);
            }
        }

        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChanged(this.holder.itemContainer.isSelected());
        }
    }
}
