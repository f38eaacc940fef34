/*
 * Handles a tap on an ImageListView row. After prepareItemClick it records whether the row's clip
 * was already in getSelectList, has the adapter toggle the row by view and position, and reports a
 * position to the callback.
 */
package com.solmelin.videoeditor.edit.view;

import android.view.View;
import android.widget.AdapterView;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class ImageListViewItemClickListener implements AdapterView.OnItemClickListener {
    final ImageListView listView;

    ImageListViewItemClickListener(ImageListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        listView.prepareItemClick();

        List<InputRes> selectedResources = null;
        boolean selected = false;
        selectedResources = listView.getSelectList();

        InputRes selectResource = null;
        if (listView.adapter != null) {
            selectResource = listView.adapter.getResource(position);
            // This is read before the toggle, so true means the tap deselects this clip.
            if (selectResource != null && selectedResources != null && selectedResources.contains(selectResource)) {
                selected = true;
            }
            listView.adapter.toggleSelection(view, position);
        }

        if (listView.callback != null) {
            // Example: with clips A then B selected, tapping A reports the clip manager's index of
            // B, the last clip left selected. Any other tap reports the tapped position.
            if (selected) {
                selectedResources = listView.getSelectList();
                if (selectedResources != null && selectedResources.size() > 0) {
                    selectResource = selectedResources.get(selectedResources.size() - 1);
                    if (listView.clipManager != null && selectResource != null) {
                        int index = listView.clipManager.indexOfClip(selectResource);
                        listView.callback.onItemSelected(index);
                    } else {
                        listView.callback.onItemSelected(position);
                    }
                } else {
                    listView.callback.onItemSelected(position);
                }
            } else {
                listView.callback.onItemSelected(position);
            }
        }
    }
}
