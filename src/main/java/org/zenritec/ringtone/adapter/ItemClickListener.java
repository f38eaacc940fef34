/*
 * Relays a row click to the adapter's AdapterView.OnItemClickListener, passing a null parent, the
 * row view, the holder's current adapter position and id 0; nothing happens while no listener is
 * set.
 */
package org.zenritec.ringtone.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final MusicAdapter adapter;
    final ViewHolder holder;

    ItemClickListener(MusicAdapter musicAdapter, ViewHolder viewHolder) {
        this.adapter = musicAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.onItemClickListener != null) {
            this.adapter.onItemClickListener.onItemClick(null, this.holder.itemView, this.holder.getAdapterPosition(), 0);
        }
    }
}
