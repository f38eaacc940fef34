package org.cynefen.slideshow.edit.view;

import android.view.View;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * The push button folds the transition strip away, and a second tap brings it back.
 */
final class GridPushClickListener implements View.OnClickListener {
    final ImageListView2 imageListView;

    GridPushClickListener(ImageListView2 imageListView) {
        this.imageListView = imageListView;
    }

    @Override
    public final void onClick(View v) {
        imageListView.pushing = !imageListView.pushing;
        imageListView.findViewById(R.id.gridView).setVisibility(imageListView.pushing ? View.GONE : View.VISIBLE);
        v.setSelected(imageListView.pushing);
    }
}
