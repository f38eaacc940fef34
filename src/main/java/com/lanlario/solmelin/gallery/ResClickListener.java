/*
 * Click handler for an image row of MediaListAdapter. It applies the same selection rules as the
 * video row handler to resContainer and reports the row's final selected state to the adapter's
 * SelectionListener.
 */
package com.lanlario.solmelin.gallery;

import android.view.View;

final class ResClickListener implements View.OnClickListener {
    final MediaListAdapter adapter;
    final MediaViewHolder holder;

    ResClickListener(MediaListAdapter adapter, MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        int position = this.holder.getAdapterPosition();

        // Tapping a different row while one is selected moves the selection and rebinds both rows;
        // otherwise this row toggles and the adapter is not notified.
        if (adapter.selectedPosition != -1 && adapter.selectedPosition != position) {
            adapter.setSelectedPosition(position);
            this.holder.resContainer.setSelected(true);
        } else {
            if (this.holder.resContainer.isSelected()) {

                this.holder.resContainer.setSelected(false);
                adapter.selectedPosition = -1;
            } else {

                this.holder.resContainer.setSelected(true);
                adapter.selectedPosition = position;
            }
        }

        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChanged(this.holder.resContainer.isSelected());
        }
    }
}
