package com.lanlario.solmelin.ui;

import android.net.Uri;
import android.support.v7.widget.dr;
import android.support.v7.widget.es;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.c_2;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.media.MediaItem;
import com.lanlario.solmelin.util.MediaItemUtils;

/**
 * Shows picked media from the fragment's list, each with a thumbnail, duration and remove button.
 */
final class MediaPickerAdapter extends dr {
    final MediaPickerFragment owner;

    MediaPickerAdapter(MediaPickerFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final es a(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.owner.getContext())
                .inflate(R.layout.item_media_picker_layout, parent, false);
        return new MediaViewHolder(this.owner, view);
    }

    @Override
    public final void a(es viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        MediaItem item = this.owner.mediaItems.get(position);
        // Falls back to the media URI when there is no thumbnail.
        Uri uri = item.getThumbnailUri();
        if (uri == null) {
            uri = item.getUri();
        }

        c_2.b(this.owner.getContext()).e().a(uri).a(holder.thumbnail);
        holder.durationLabel.setText(MediaItemUtils.formatDuration(item.getDuration()));
        // The listener keeps the holder, not the position, so the position is read at click time
        // after earlier removals.
        holder.removeButton.setOnClickListener(new MediaRemoveClickListener(this, holder));
    }

    @Override
    public final int a() {
        return this.owner.mediaItems.size();
    }
}
