/*
 * Handles a tap on the folder list by showing that folder's media in the grid. It fetches the
 * folder's items, clears any MediaGridAdapter the grid already had, and sets a new adapter on the
 * grid. The activity keeps that adapter in gridAdapter, because ImageItemClickListener and
 * onBackPressed read it from there. It then titles the top bar with the folder name and swaps
 * which view is visible.
 */
package com.solmelin.mutimediaselector;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.solmelin.mutimediaselector.pick.MediaGridAdapter;

import java.util.List;

final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    private final MultiVideoImageSelectorActivity activity;
    FolderItemClickListener(MultiVideoImageSelectorActivity activity) {
        this.activity = activity;
    }   @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Items are fetched before the grid check, but nothing happens with them when imageGrid is
        // null.
        List items = activity.folderAdapter.getItems(position);
        if (activity.imageGrid != null) {
            ListAdapter oldAdapter = activity.gridAdapter;
            // The old adapter is cleared before being replaced, so it lets go of the grid it was
            // bound to.
            if (oldAdapter != null && oldAdapter instanceof MediaGridAdapter) {
                ((MediaGridAdapter) oldAdapter).clearGridView();
            }

            MediaGridAdapter adapter = new MediaGridAdapter(
                    activity.getApplicationContext(),
                    items);
            activity.imageGrid.setAdapter(adapter);
            activity.gridAdapter = adapter;
            adapter.setGridView(activity.imageGrid);

            String folderName = activity.folderAdapter.getFolderName(position);
            activity.topBar.setTitle(folderName);
            // INVISIBLE keeps the list's layout space, while onBackPressed hides the grid with
            // GONE when it shows the list again.
            activity.folderList.setVisibility(View.INVISIBLE);
            activity.imageGrid.setVisibility(View.VISIBLE);
        }
    }
}
