/*
 * Handles a tap on a grid row of an ImageListView2. After prepareItemClick it notes whether the
 * row's clip was selected before the tap, then lets the adapter toggle that row and refresh. It
 * then reports a position to the callback.
 */
package com.solmelin.videoeditor.edit.view;

import android.view.View;
import android.widget.AdapterView;

import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class ImageListView2ItemClickListener implements AdapterView.OnItemClickListener {
    final ImageListView2 listView2;

    ImageListView2ItemClickListener(ImageListView2 listView2) {
        this.listView2 = listView2;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listView2.prepareItemClick();

        List<InputRes> selectedResources = null;
        boolean selected = false;
        selectedResources = listView2.getSelectList();

        InputRes selectResource = null;
        if (listView2.adapter != null) {
            selectResource = listView2.adapter.getResource(position);
            // The selected state is read before toggleSelection, so true means this tap removes
            // the clip.
            if (selectResource != null && selectedResources != null && selectedResources.contains(selectResource)) {
                selected = true;
            }
            listView2.adapter.toggleSelection(view);
            listView2.adapter.notifyDataSetChanged();
        }

        // Example: with clips A then B selected, tapping A removes it, and the callback gets the
        // clip manager's index of B, the last clip left in the list. In every other case it gets
        // the tapped position.
        if (listView2.callback != null) {
            if (selected) {
                selectedResources = listView2.getSelectList();
                if (selectedResources != null && selectedResources.size() > 0) {
                    selectResource = selectedResources.get(selectedResources.size() - 1);
                    if (listView2.clipManager != null && selectResource != null) {
                        int index = listView2.clipManager.indexOfClip(selectResource);
                        listView2.callback.onItemSelected(index);
                    } else {
                        listView2.callback.onItemSelected(position);
                    }
                } else {
                    listView2.callback.onItemSelected(position);
                }
            } else {
                listView2.callback.onItemSelected(position);
            }
        }
    }
}
