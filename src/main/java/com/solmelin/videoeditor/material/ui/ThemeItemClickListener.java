package com.solmelin.videoeditor.material.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.cynefen.slideshow.theme.ThemeInfo;

/**
 * Applies a downloaded theme. Otherwise it starts a download.
 */
final class ThemeItemClickListener implements View.OnClickListener {
    final ThemeLibViewHolder holder;
    final ThemeLibAdapter adapter;

    ThemeItemClickListener(ThemeLibViewHolder a, ThemeLibAdapter ada){
        this.holder = a;
        this.adapter = ada;
    }

    @Override
    public final void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // Clicks on a holder with no adapter position are ignored.
        if(pos != RecyclerView.NO_POSITION){
            ThemeInfo video = holder.adapter.themes.get(pos);

            // A null loader counts as downloaded, so the theme is selected directly.
            if (holder.adapter.loader == null || holder.adapter.loader.isDownloaded(video)) {
                if (holder.adapter.itemClickListener != null) {
                    holder.adapter.itemClickListener.onThemeSelected(video);
                }
            } else {
                if (holder.adapter.itemClickListener != null) {
                    // The position captured at click time is the one reported when the download
                    // finishes.
                    holder.adapter.itemClickListener.onThemeDownload(video, holder.adapter.loader, new DownloadDoneCallback(this, pos));
                }
            }
        }
    }
}
