/*
 * Refreshes one theme library cell after its download finishes. It uses the position captured when
 * the cell was clicked, so that row rebinds and its label changes.
 */
package com.solmelin.videoeditor.material.ui;

import com.solmelin.videoeditor.material.download.DownloadListener;

final class DownloadDoneCallback extends DownloadListener {
    final ThemeItemClickListener parent;
    final int position;

    DownloadDoneCallback(ThemeItemClickListener clickListener, int clickedPosition){
        this.parent = clickListener;
        this.position = clickedPosition;
    }

    @Override
    public final void onDone() {
        parent.holder.adapter.notifyItemChanged(position);
    }
}
