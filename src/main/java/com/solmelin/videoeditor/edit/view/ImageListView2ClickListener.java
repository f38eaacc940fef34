/*
 * Forwards a click on the action view to the ImageListView2 callback's onActionClicked, doing
 * nothing while no callback is set.
 */
package com.solmelin.videoeditor.edit.view;

import android.view.View;

final class ImageListView2ClickListener implements View.OnClickListener {
    final ImageListView2 listView2;

    ImageListView2ClickListener(ImageListView2 listView2) {
        this.listView2 = listView2;
    }

    @Override
    public final void onClick(View view) {
        if (listView2.callback != null) {
            listView2.callback.onActionClicked();
        }
    }
}
