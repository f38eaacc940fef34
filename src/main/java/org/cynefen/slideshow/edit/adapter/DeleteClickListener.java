/*
 * Handles a click on an image row's delete button: it reads the row index from the button's string
 * tag, removes that image from the adapter's selection, and then notifies the adapter's
 * ChangeListener.
 */
package org.cynefen.slideshow.edit.adapter;

import android.view.View;

import org.cynefen.slideshow.utils.VideoImageRes;

/**
 * Click listener for the delete button of an image list item.
 */
final class DeleteClickListener implements View.OnClickListener {
    final ImageListAdapter adapter;

    DeleteClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (v == null || adapter.images == null) {
            return;
        }

        int index = Integer.parseInt((String) v.getTag());
        // The add cell's button is tagged "65535", which is outside this range, so for that cell
        // only the listener is notified.
        if (index >= 0 && index < adapter.images.size()) {

            if (adapter.selected != null) {
                VideoImageRes p = adapter.images.get(index);
                if (adapter.selected.contains(p)) {
                    adapter.selected.remove(p);
                }

            }
        }

        if (adapter.listener != null) {
            adapter.listener.onItemDeleted();
        }
    }
}
