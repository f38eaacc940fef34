/*
 * Cycles an ImageListView's select button through three states, using the button's selected flag
 * and the view's allSelected flag. Off turns multi-select on, on without allSelected selects every
 * clip, and on with allSelected resets both flags and clears the selection. Adapter and label
 * changes are posted to the view's handler.
 */
package com.solmelin.videoeditor.edit.view;

import android.view.View;

final class ImageListViewSelectClickListener implements View.OnClickListener {
    final ImageListView listView;

    ImageListViewSelectClickListener(ImageListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View v) {
        if (v != null) {
            if (v.isSelected()) {// 已经被选中
                if (listView.allSelected) {
                    listView.allSelected = false;
                    listView.multiSelect = false;
                    v.setSelected(false);
                    listView.handler.post(new MultiSelectRunnable(this));
                } else {// 选择所有
                    listView.handler.post(new SingleSelectRunnable(this));
                }
            } else {// 没有被选中
                v.setSelected(true);
                listView.handler.post(new SelectAllRunnable(this));
            }
        }
    }
}
