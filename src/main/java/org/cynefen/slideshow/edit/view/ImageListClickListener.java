/*
 * Item-click handler for the image list that refreshes the total text, then has the adapter toggle
 * the clicked view's selection and redraw the list.
 */
package org.cynefen.slideshow.edit.view;

import android.view.View;
import android.widget.AdapterView;

final class ImageListClickListener implements AdapterView.OnItemClickListener {

    final ImageListView2 imageListView;

    ImageListClickListener(ImageListView2 imageListView) {
        this.imageListView = imageListView;
    }

    @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        imageListView.updateTotalText();
        // Without an adapter only the text is refreshed.
        if (imageListView.adapter != null) {
            imageListView.adapter.toggleSelection(view);
            imageListView.adapter.notifyDataSetChanged();
        }
    }
}
