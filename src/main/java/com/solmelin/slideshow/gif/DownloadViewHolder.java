/*
 * Holder for GifDownloadAdapter rows that adds a delete button to GifViewHolder's icon view.
 * Holders built without an icon set neither view, and GifDownloadAdapter skips binding them.
 */
package com.solmelin.slideshow.gif;

import android.view.View;

import org.cynefen.musicvideo.slideshowtemp.R;

final class DownloadViewHolder extends GifViewHolder {
    final GifDownloadAdapter adapter;
    View deleteButton;

    DownloadViewHolder(GifDownloadAdapter gifDownloadAdapter, View view, boolean icon) {
        super(gifDownloadAdapter, view, icon);
        this.adapter = gifDownloadAdapter;
        if (icon) {
            deleteButton = view.findViewById(R.id.item_delete);
        }
    }
}
