/*
 * Shows the fragment's mediaItems in a row list, one thumbnail, duration label and remove button
 * per item. It reads the fragment's list directly and keeps no copy, so the fragment must notify
 * the adapter after each change.
 */
package com.lanlario.solmelin.ui;

import android.net.Uri;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.model.MediaItem;
import com.lanlario.solmelin.util.MediaItemUtils;

final class MediaPickerAdapter extends Adapter {
    final MediaPickerFragment owner;

    MediaPickerAdapter(MediaPickerFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.owner.getContext())
                .inflate(R.layout.item_media_picker_layout, parent, false);
        return new MediaViewHolder(this.owner, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        // The position must be within the fragment's current mediaItems, which the fragment's
        // notify calls keep in line with the adapter.
        MediaItem item = this.owner.mediaItems.get(position);
        Uri uri = item.getThumbnailUri();
        // When an item has no thumbnail URI, its full URI is loaded instead.
        if (uri == null) {
            uri = item.getUri();
        }

        Glide.with(this.owner.getContext()).asBitmap().load(uri).into(holder.thumbnail);
        holder.durationLabel.setText(MediaItemUtils.formatDuration(item.getDuration()));
        // The listener keeps the holder rather than the position, so a removal uses the row's
        // position at click time even after earlier rows have been removed.
        holder.removeButton.setOnClickListener(new MediaRemoveClickListener(this, holder));
    }

    @Override
    public final int getItemCount() {
        return this.owner.mediaItems.size();
    }
}
