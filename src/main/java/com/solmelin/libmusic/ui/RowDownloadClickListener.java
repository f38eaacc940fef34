/*
 * Forwards a tap on a row's download button to the listener given to setDownloadClickListener, if
 * one is set; the row changes no state itself.
 */
package com.solmelin.libmusic.ui;

import android.view.View;

final class RowDownloadClickListener implements View.OnClickListener {

    final MusicExpandableItem item;

    RowDownloadClickListener(MusicExpandableItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (item.downloadListener != null) {
            item.downloadListener.onDownloadClick();
        }
    }
}
