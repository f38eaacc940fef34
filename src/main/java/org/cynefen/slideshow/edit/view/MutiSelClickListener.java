/*
 * Flips the strip's selectMode and mirrors it on the multi-select button and the adapter, then
 * redraws the strip.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

/**
 * Switches the strip between picking one picture and picking several; leaving multi-select keeps
 * no picks.
 */
final class MutiSelClickListener implements View.OnClickListener {
    final ImageListView imageListView;

    MutiSelClickListener(ImageListView imageListView) {
        this.imageListView = imageListView;
    }

    @Override
    public final void onClick(View v) {
        imageListView.selectMode = !imageListView.selectMode;
        imageListView.mutiSelButton.setSelected(imageListView.selectMode);
        // Without an adapter, only the flag and the button's selected state change.
        if (imageListView.adapter != null) {
            imageListView.adapter.setSelectMode(imageListView.selectMode);
            // The picks are cleared after the new mode is set, so the adapter is already
            // single-select when it is emptied.
            if (!imageListView.selectMode) {
                imageListView.adapter.clearSelection();
            }
            imageListView.adapter.notifyDataSetChanged();
        }
    }
}
