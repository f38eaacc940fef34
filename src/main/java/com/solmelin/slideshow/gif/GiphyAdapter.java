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

/**
 * Shows GIFs with their download state and listens for progress broadcasts while attached to a
 * RecyclerView.
 */
public final class GiphyAdapter extends BaseListAdapter {
    final DownloadReceiver receiver = new DownloadReceiver(this, (byte) 0);
    /**
     * Keyed by URL. The first position bound for a URL is kept, and later binds never overwrite
     * it.
     */
    final Map<String, Integer> pathToPosition = new HashMap<>();

    @Override
    public final RecyclerView.ViewHolder a(View itemView) {
        return new GifViewHolder2(this, itemView, false);
    }

    @Override
    public final RecyclerView.ViewHolder a(ViewGroup parent) {
        View itemView = View.inflate(parent.getContext(), R.layout.adapter_giphy_item, null);
        return new GifViewHolder2(this, itemView, true);
    }

    @Override
    public final void b(RecyclerView.ViewHolder viewHolder) {
        GifViewHolder2 holder = (GifViewHolder2) viewHolder;
        new StringBuilder("register: ").append(holder.d());
        super.b(holder);
        StickerInfo item = (StickerInfo) getItem(holder.d());
        // Only holders whose item is downloading (state 1) are given to the receiver;
        // c(ViewHolder) uses the same test for removal.
        if (item != null && item.getDownloadState() == 1) {
            receiver.addObserver(holder);
        }
    }

    @Override
    public final void c(RecyclerView.ViewHolder viewHolder) {
        GifViewHolder2 holder = (GifViewHolder2) viewHolder;
        new StringBuilder("unRegister: ").append(holder.d());
        super.c(holder);
        StickerInfo item = (StickerInfo) getItem(holder.d());
        if (item != null && item.getDownloadState() == 1) {
            receiver.removeObserver(holder);
        }
    }

    @Override
    public final void c(RecyclerView.ViewHolder viewHolder, int pos) {
        GifViewHolder2 holder = (GifViewHolder2) viewHolder;
        // Positions outside the list, and holders without an icon view such as those from a(View),
        // are not bound.
        if (h() <= pos) {
            return;
        }
        if (holder.iconView2 == null || pos < 0) {
            return;
        }
        StickerInfo item = (StickerInfo) getItem(pos);
        if (item == null) {
            return;
        }
        if (!pathToPosition.containsKey(item.getUrl())) {
            pathToPosition.put(item.getUrl(), pos);
        }
        com.a.a.c_2.b(holder.itemView.getContext()).e().a(item.getDisplayPath()).a(holder.iconView2);

        // State 2 shows the download button, state 0 shows neither control, and any other state,
        // including 1, shows the progress bar.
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
    public final void a(RecyclerView recyclerView) {
        super.a(recyclerView);
        // The receiver is registered here and unregistered in b(RecyclerView) through the same
        // context's LocalBroadcastManager.
        IntentFilter filter = new IntentFilter("picsjoin.intent.action.UPDATE_PROGRESS");
        LocalBroadcastManager.getInstance(recyclerView.getContext()).registerReceiver(receiver, filter);
    }

    @Override
    public final void b(RecyclerView recyclerView) {
        super.b(recyclerView);
        LocalBroadcastManager.getInstance(recyclerView.getContext()).unregisterReceiver(receiver);
    }
}
