package org.cynefen.slideshow.edit.view;

import org.cynefen.slideshow.edit.adapter.ChangeListener;

/**
 * A picture was deleted from the grid: the grid is drawn again.
 */
final class ImageAdapterListener implements ChangeListener {
    final EditView editView;

    ImageAdapterListener(EditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onItemDeleted() {
        if (editView.adapter != null) {
            editView.adapter.notifyDataSetChanged();
        }
    }
}
