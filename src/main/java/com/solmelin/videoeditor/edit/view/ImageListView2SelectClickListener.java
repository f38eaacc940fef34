/*
 * Cycles the select button of an ImageListView2 through three states, using the button's selected
 * flag and the view's allSelected flag. Off turns multi-select on, on without allSelected selects
 * every clip, and on with allSelected turns both off and clears the selection. The adapter and
 * label changes are posted to the view's handler.
 */
package com.solmelin.videoeditor.edit.view;

import android.view.View;

final class ImageListView2SelectClickListener implements View.OnClickListener {
    final ImageListView2 listView2;

    ImageListView2SelectClickListener(ImageListView2 listView2) {
        this.listView2 = listView2;
    }

    @Override
    public final void onClick(View v) {
        if (v != null) {
            if (v.isSelected()) {// 已经被选中
                if (listView2.allSelected) {
                    // Both flags are reset at once, before the posted runnable clears the
                    // adapter's selection.
                    listView2.allSelected = false;
                    listView2.multiSelect = false;
                    v.setSelected(false);
                    listView2.handler.post(new MultiSelectRunnable2(this));
                } else {// 选择所有
                    listView2.handler.post(new SingleSelectRunnable2(this));
                }
            } else {// 没有被选中
                v.setSelected(true);
                listView2.handler.post(new SelectAllRunnable2(this));
            }
        }
    }
}
