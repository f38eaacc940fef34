package org.cynefen.slideshow.edit.view;

/**
 * A picture was dragged to a new place in the grid: the grid is drawn in the new order.
 */
final class DragStateListener implements DragGridCallback {
    final EditView editView;

    DragStateListener(EditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onDragMove(int moveX, int moveY) {
    }

    @Override
    public final void onDragEnd() {
        if (editView.adapter != null) {
            editView.adapter.notifyDataSetChanged();
        }
    }
}
