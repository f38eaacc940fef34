/*
 * Forwards a click on the action view to the ImageListView callback's onActionClicked, and does
 * nothing when no callback is set.
 */
package com.solmelin.videoeditor.edit.view;

import android.view.View;

final class ImageListViewClickListener implements View.OnClickListener {
    final ImageListView listView;

    ImageListViewClickListener(ImageListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        if (listView.callback != null) {
            listView.callback.onActionClicked();
        }
    }
}
