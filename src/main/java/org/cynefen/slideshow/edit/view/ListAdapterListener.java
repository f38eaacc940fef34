package org.cynefen.slideshow.edit.view;

import org.cynefen.slideshow.edit.adapter.ChangeListener;

/**
 * A picture was deleted from the strip: the strip is drawn again.
 */
final class ListAdapterListener implements ChangeListener {
    final ImageListView imageListView;

    ListAdapterListener(ImageListView imageListView) {
        this.imageListView = imageListView;
    }

    @Override
    public final void onItemDeleted() {
        imageListView.refreshAdapter();
    }
}
