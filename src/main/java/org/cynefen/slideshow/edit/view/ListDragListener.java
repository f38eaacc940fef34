package org.cynefen.slideshow.edit.view;

/**
 * A picture was dragged to a new place: the strip is drawn in the new order, and the scroll that
 * the drop causes does not move the selection.
 */
final class ListDragListener implements DragGridCallback {
    final ImageListView imageListView;

    ListDragListener(ImageListView imageListView) {
        this.imageListView = imageListView;
    }

    @Override
    public final void onDragStart() {
        ImageListView.markSkipNextScroll(imageListView);
    }

    @Override
    public final void onDragMove(int moveX, int moveY) {
    }

    @Override
    public final void onDragEnd() {
        imageListView.refreshAdapter();
    }
}
