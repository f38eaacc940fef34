/*
 * Shows a list of media clips, one card per clip, with a thumbnail loaded by Glide and a duration
 * label. onCreateViewHolder inflates each card into a ClipViewHolder. onBindViewHolder picks the
 * thumbnail uri, fills the views and attaches a ClipClickListener. That listener reports the
 * tapped clip through the listener stored by setListener. The clip list is held by reference, and
 * getItemCount reads its size on each call.
 */
package com.lanlario.solmelin.gallery;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.model.MediaItem;
import com.lanlario.solmelin.util.MediaItemUtils;

import java.io.File;
import java.util.List;

public final class ClipAdapter extends Adapter {
    /**
     * Positions passed to onBindViewHolder index straight into this list, so its size must match
     * what getItemCount last reported.
     */
    private List<MediaItem> clips;
    private Context context;
    ClipSelectedListener selectionListener;

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ClipViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_resource_clip, viewGroup, false));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder holder, int position) {
        Uri uri;
        ClipViewHolder clipViewHolder = (ClipViewHolder) holder;
        MediaItem clip = this.clips.get(position);
        // A uri already stored on the clip is used as it is, with no check that its file still
        // exists.
        Uri cachedUri = clip.getThumbnailUri();
        if (cachedUri == null) {
            // Use the looked-up thumbnail only if its file exists, else fall back to the item's own uri
            cachedUri = MediaItemUtils.findThumbnailUri(this.context, clip.getPath());
            if (cachedUri != null) {
                // When the file exists, the uri is stored on the clip so later binds skip the
                // lookup. When it is missing, nothing is stored, so the lookup runs again on the
                // next bind.
                if (new File(cachedUri.getPath()).exists()) {
                    clip.setThumbnailUri(cachedUri);
                    uri = cachedUri;
                } else {
                    uri = clip.getUri();
                }
            } else {
                uri = clip.getUri();
            }
        } else {
            uri = cachedUri;
        }
        com.bumptech.glide.Glide.with(this.context).load(uri).into(clipViewHolder.thumbnailView);
        clipViewHolder.titleView.setText(MediaItemUtils.formatDuration(clip.getDuration()));
        // A new listener is made on each bind, replacing the one a recycled holder carried for the
        // clip it showed before.
        clipViewHolder.thumbnailView.setOnClickListener(new ClipClickListener(this, clip));
    }

    public final void setListener(ClipSelectedListener clipSelectedListener) {
        this.selectionListener = clipSelectedListener;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.clips.size();
    }

    /**
     * The list is kept by reference rather than copied, so callers that change it must notify the
     * adapter themselves.
     */
    public ClipAdapter(Context context, List<MediaItem> list) {
        this.context = context;
        this.clips = list;
    }
}
