/*
 * Sends grid taps to the EditView's adapter, which toggles the tapped position's selection, and
 * then redraws the grid.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap picks the picture in the grid.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final EditView editView;

    GridItemClickListener(EditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that arrive before the adapter is set are ignored.
        if (editView.adapter != null) {
            editView.adapter.toggleSelection(view, position);
            editView.adapter.notifyDataSetChanged();
        }
    }
}
