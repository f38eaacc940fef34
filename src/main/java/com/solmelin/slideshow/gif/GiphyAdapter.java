/*
 * Adapter for the online GIF grid that shows each item's preview and download state and follows
 * download progress sent as local broadcasts. One DownloadReceiver is registered while the adapter
 * is attached to a RecyclerView. Holders whose item is in state 1 are added to it as they attach
 * to the window and removed as they detach. Each bind records the URL's position in the
 * package-visible pathToPosition map.
 */
package com.solmelin.slideshow.gif;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.slideshow.sticker.StickerInfo;

import java.util.HashMap;
import java.util.Map;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class GiphyAdapter extends BaseListAdapter {
    /**
     * One receiver instance serves every holder and is registered once per attachment to a
     * RecyclerView.
     */
    final DownloadReceiver receiver = new DownloadReceiver(this);
    /**
     * Keyed by URL. The most recent position bound for a URL is kept, and later binds overwrite
     * it.
     */
    final Map<String, Integer> pathToPosition = new HashMap<>();

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View itemView) {
        // Holders made here have no icon, so onBindViewHolder returns before binding them.
        return new GifViewHolder2(this, itemView, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = View.inflate(parent.getContext(), R.layout.adapter_giphy_item, null);
        return new GifViewHolder2(this, itemView, true);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        GifViewHolder2 holder = (GifViewHolder2) viewHolder;
        new StringBuilder("register: ").append(holder.getAdapterPosition());
        super.onViewAttachedToWindow(holder);
        // getItem returns null for a holder without an adapter position (-1), so such a holder is
        // not registered.
        StickerInfo item = (StickerInfo) getItem(holder.getAdapterPosition());
        // Only holders whose item is downloading (state 1) are given to the receiver;
        // onViewDetachedFromWindow(ViewHolder) uses the same test for removal.
        if (item != null && item.getDownloadState() == 1) {
            receiver.addObserver(holder);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        GifViewHolder2 holder = (GifViewHolder2) viewHolder;
        new StringBuilder("unRegister: ").append(holder.getAdapterPosition());
        super.onViewDetachedFromWindow(holder);
        StickerInfo item = (StickerInfo) getItem(holder.getAdapterPosition());
        if (item != null && item.getDownloadState() == 1) {
            receiver.removeObserver(holder);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos, boolean isItem) {
        GifViewHolder2 holder = (GifViewHolder2) viewHolder;
        // Positions outside the list, and holders without an icon view such as those from getViewHolder(View),
        // are not bound.
        if (getAdapterItemCount() <= pos) {
            return;
        }
        if (holder.iconView2 == null || pos < 0) {
            return;
        }
        StickerInfo item = (StickerInfo) getItem(pos);
        if (item == null) {
            return;
        }
        pathToPosition.put(item.getUrl(), pos);
        // The preview always comes from getDisplayPath, whatever the download state.
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).asBitmap().load(item.getDisplayPath()).into(holder.iconView2);

        // State 2 shows the download view, state 0 shows neither view, and any other state shows
        // the progress bar.
        if (item.getDownloadState() == 2) {
            holder.progressBar.setVisibility(View.GONE);
            holder.downloadView.setVisibility(View.VISIBLE);
        } else if (item.getDownloadState() == 0) {
            holder.progressBar.setVisibility(View.GONE);
            holder.downloadView.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.downloadView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The receiver is registered here and unregistered in onDetachedFromRecyclerView(RecyclerView) through the same
        // context's LocalBroadcastManager.
        IntentFilter filter = new IntentFilter("picsjoin.intent.action.UPDATE_PROGRESS");
        LocalBroadcastManager.getInstance(recyclerView.getContext()).registerReceiver(receiver, filter);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        LocalBroadcastManager.getInstance(recyclerView.getContext()).unregisterReceiver(receiver);
    }
}
