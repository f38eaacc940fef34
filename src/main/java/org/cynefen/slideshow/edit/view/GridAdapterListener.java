package org.cynefen.slideshow.edit.view;

import org.cynefen.slideshow.edit.adapter.SelectionListener;

/**
 * The transition strip's adapter reports to its strip through this.
 */
final class GridAdapterListener implements SelectionListener {
    final ImageListView2 imageListView;

    GridAdapterListener(ImageListView2 imageListView) {
        this.imageListView = imageListView;
    }
}
