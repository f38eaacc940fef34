/*
 * Removes the tapped row through the fragment's removeMedia, using the holder's position at click
 * time. Clicks that arrive while the holder has no adapter position (NO_POSITION) are ignored.
 */
package com.lanlario.solmelin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class MediaRemoveClickListener implements View.OnClickListener {
    final MediaPickerAdapter adapter;
    final MediaViewHolder holder;

    MediaRemoveClickListener(MediaPickerAdapter adapter, MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int pos = this.holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
            this.adapter.owner.removeMedia(pos);
        }
    }
}
