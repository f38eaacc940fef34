/*
 * Reports a tapped clip to the adapter's selection listener, read at click time so one set after
 * binding still gets it; with none set, taps do nothing.
 */
package com.lanlario.solmelin.gallery;

import android.view.View;

import com.lanlario.solmelin.model.MediaItem;

final class ClipClickListener implements View.OnClickListener {
    final ClipAdapter adapter;
    final MediaItem clip;

    ClipClickListener(ClipAdapter clipAdapter, MediaItem mediaItem) {
        this.adapter = clipAdapter;
        this.clip = mediaItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.adapter.selectionListener != null) {
            this.adapter.selectionListener.onClipSelected(this.clip);
        }
    }
}
