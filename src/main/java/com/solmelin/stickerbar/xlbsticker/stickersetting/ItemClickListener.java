/*
 * Row click handler that marks the clicked row as the adapter's selected position and then rebinds
 * every row.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

final class ItemClickListener implements android.view.View.OnClickListener {

    public final void onClick(android.view.View view)
    {
        if (holder.adapter.dragListener != null)
        {
            holder.getAdapterPosition();
        }
        // Layout position is where the row is drawn now, which can differ from the adapter
        // position until pending list changes are laid out.
        holder.adapter.selectedPosition = holder.getLayoutPosition();
        holder.adapter.notifyDataSetChanged();
    }

    final StickerViewHolder holder;
    final StickerSettingAdapter adapter;

    ItemClickListener(StickerViewHolder stickerViewHolder, StickerSettingAdapter stickerSettingAdapter)
    {
        holder = stickerViewHolder;
        adapter = stickerSettingAdapter;
    }
}
