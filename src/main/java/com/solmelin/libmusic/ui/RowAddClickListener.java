/*
 * Forwards a tap on a row's add button to its binder as onPlay; nothing happens until bindView has
 * set a binder.
 */
package com.solmelin.libmusic.ui;

import android.view.View;

final class RowAddClickListener implements View.OnClickListener {

    final MusicExpandableItem item;

    RowAddClickListener(MusicExpandableItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (item.binder != null) {
            item.binder.onPlay();
        }
    }
}
