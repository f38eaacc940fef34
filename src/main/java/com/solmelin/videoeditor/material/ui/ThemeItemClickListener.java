/*
 * Decides what a tap on a theme library cell does: an installed theme is selected, otherwise a
 * download starts with a callback that refreshes the cell when done. Both paths go through the
 * adapter's ThemeSelectCallback, and nothing happens while none is set.
 */
package com.solmelin.videoeditor.material.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.cynefen.slideshow.theme.ThemeInfo;

final class ThemeItemClickListener implements View.OnClickListener {
    final ThemeLibViewHolder holder;
    final ThemeLibAdapter adapter;

    ThemeItemClickListener(ThemeLibViewHolder cell, ThemeLibAdapter libAdapter){
        this.holder = cell;
        this.adapter = libAdapter;
    }

    @Override
    public final void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // A holder that is not yet or no longer bound reports NO_POSITION, and the tap is then
        // ignored.
        if(pos != RecyclerView.NO_POSITION){
            ThemeInfo theme = holder.adapter.themes.get(pos);

            if (holder.adapter.loader == null || holder.adapter.loader.isDownloaded(theme)) {
                if (holder.adapter.itemClickListener != null) {
                    holder.adapter.itemClickListener.onThemeSelected(theme);
                }
            } else {
                if (holder.adapter.itemClickListener != null) {
                    holder.adapter.itemClickListener.onThemeDownload(theme, holder.adapter.loader, new DownloadDoneCallback(this, pos));
                }
            }
        }
    }
}
