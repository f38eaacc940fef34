/*
 * Tells the row's binder onStop when the row collapses, which on the music page pauses the
 * preview; a row without a binder does nothing.
 */
package com.solmelin.libmusic.ui;

import org.zenritec.onlinemusiclibrary.music.expandablelist.CollapseListener;

final class RowCollapseListener implements CollapseListener {

    final MusicExpandableItem item;

    RowCollapseListener(MusicExpandableItem item) {
        this.item = item;
    }

    @Override
    public final void onCollapsed() {
        if (item.binder != null) {
            item.binder.onStop();
        }
    }
}
