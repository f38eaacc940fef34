package com.solmelin.libmusic.ui;

import android.view.View;

/**
 * Expands a collapsed row whose track is stored, and gives the track to the row binder.
 */
final class RowHeaderClickListener implements View.OnClickListener {

    final MusicExpandableItem item;

    RowHeaderClickListener(MusicExpandableItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (item.binder != null && item.musicInfo != null && item.musicInfo.getStatus() == 0 && !item.getExpanded()) {
            item.expand();
            item.binder.bindView(item.position, item.musicInfo.getPath(), item.musicInfo.getUrl(),
                    item.musicInfo.getDuration(), item);
        }
    }
}
