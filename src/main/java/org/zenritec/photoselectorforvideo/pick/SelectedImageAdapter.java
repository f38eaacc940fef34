/*
 * Holds the ordered list of selected items and shows each one as a center-cropped Glide thumbnail
 * of thumbnailSize pixels. addItem appends at the end. A delete tap reads the position from the
 * button tag, informs the listener before removing so it still sees the old count, then removes
 * the item and renumbers the rows after it. setThumbnailSize must be called before the first
 * holder is created, because SelectedViewHolder reads it to size the cell.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.view.OnItemRemovedListener;

import java.util.ArrayList;
import java.util.List;

import org.zenritec.photoselectorforvideo.R;

public final class SelectedImageAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<LHHImageMediaItem> items = new ArrayList<LHHImageMediaItem>();
    int thumbnailSize = 0;
    private OnItemRemovedListener listener;

    public SelectedImageAdapter() {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_multi_selected, null);
        return new SelectedViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectedViewHolder holder = (SelectedViewHolder) viewHolder;
        LHHImageMediaItem item = items.get(position);

        // Refreshed on every bind; onClick depends on it, which is why removal rebinds the rows
        // that follow.
        holder.deleteButton.setTag(position);
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .override(thumbnailSize);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(item.getUri())
                .apply(options)
                .into(holder.thumbnail);
    }

    public final void addItem(LHHImageMediaItem item) {
        items.add(item);
        // Only the new last slot is notified.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final synchronized void onClick(View v) {
        int index = (int) v.getTag();

        // Called before removal so that MultiImageListView's count minus one is correct.
        if (listener != null && index >= 0 && items != null && index < items.size() && items.get(index) != null) {
            listener.onItemRemoved();
        }
        if (items != null) {
            if (index >= 0 && index < items.size()) {
                items.remove(index);
                notifyItemRemoved(index);
            }
            // Rows after the removed one shift down and rebind with new tags: removing index 1 of
            // 4 leaves 3 items and rebinds range (1, 2).
            if (index != items.size()) {
                notifyItemRangeChanged(index, items.size() - index);
            }
            // An empty list triggers a full refresh.
            if (items.size() == 0) {
                notifyDataSetChanged();
            }
        }
    }

    public final void setListener(OnItemRemovedListener listener) {
        this.listener = listener;
    }

    public final List<LHHImageMediaItem> getItems() {
        return items;
    }

    public final void setThumbnailSize(int size) {
        thumbnailSize = size;
    }
}
