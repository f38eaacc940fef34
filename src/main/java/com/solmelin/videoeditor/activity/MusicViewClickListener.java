/*
 * Click listener that MusicPanelListener sets on the music selection view. Its handler performs no
 * action.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

final class MusicViewClickListener implements View.OnClickListener {
    final MusicPanelListener panelListener;

    MusicViewClickListener(MusicPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    @Override
    public final void onClick(View view) {
    }
}
