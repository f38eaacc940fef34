/*
 * Flips the transition strip's selectMode and mirrors it on the multi-select button and the
 * adapter, then refreshes the strip's total text.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;

/**
 * Switches the transition strip between picking one picture and picking several; leaving
 * multi-select keeps no picks.
 */
final class GridMutiSelClickListener implements View.OnClickListener {
    final ImageListView2 imageListView;

    GridMutiSelClickListener(ImageListView2 imageListView) {
        this.imageListView = imageListView;
    }

    @Override
    public final void onClick(View v) {
        imageListView.selectMode = !imageListView.selectMode;
        imageListView.mutiSelButton.setSelected(imageListView.selectMode);
        if (imageListView.adapter != null) {
            imageListView.adapter.setSelectMode(imageListView.selectMode);
            // The picks are cleared only after the adapter has been told the new mode.
            if (!imageListView.selectMode) {
                imageListView.adapter.clearSelection();
            }
            imageListView.adapter.notifyDataSetChanged();
        }
        // The total text is refreshed even when no adapter is set, so it follows the current mode.
        imageListView.updateTotalText();
    }
}
