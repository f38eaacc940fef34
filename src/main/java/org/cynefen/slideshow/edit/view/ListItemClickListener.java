package org.cynefen.slideshow.edit.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap picks the picture (or adds it to the picks in multi-select).
 */
final class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ImageListView imageListView;

    ListItemClickListener(ImageListView imageListView) {
        this.imageListView = imageListView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (imageListView.adapter != null) {
            imageListView.adapter.toggleSelection(view, position);
            imageListView.adapter.notifyDataSetChanged();
        }
    }
}
