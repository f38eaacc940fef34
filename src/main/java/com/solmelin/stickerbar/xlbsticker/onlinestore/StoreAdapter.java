/*
 * Binds the activity's items list, held by reference, to grid cells. Each cell shows the group's
 * name and loads its preview from image_url with Glide. Taps reach listener through the click
 * listener each StoreItemHolder attaches, with the item at the cell's current position.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.stickerbar.R;
import com.solmelin.stickerbar.xlbsticker.onlinestore.model.StickerItem;

import java.util.List;

/**
 * The store's groups, one cell each with the group's preview and name.
 */
final class StoreAdapter extends RecyclerView.Adapter<StoreItemHolder> {

    final Context context;

    /**
     * Not copied, so the activity's changes show after a notify call.
     */
    final List<StickerItem> items;

    final StoreItemListener listener;

    StoreAdapter(Context context, List<StickerItem> items, StoreItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final StoreItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_onlinestore_download_adapter_item, parent, false);
        return new StoreItemHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(StoreItemHolder holder, int position) {
        StickerItem item = items.get(position);
        holder.nameView.setText(item.getName());
        // Glide ties the load to the target view, so a recycled cell's earlier request is
        // replaced.
        com.bumptech.glide.Glide.with(context).load(item.getImageUrl()).into(holder.iconView);
    }

    @Override
    public final int getItemCount() {
        // The count follows items, which must not change without a notify call.
        return items.size();
    }
}
