package com.solmelin.mutimediaselector;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.mutimediaselector.pick.MediaGridAdapter;

/**
 * Turns a grid tap into onMediaItemSelected.
 */
final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    private final MultiVideoImageSelectorActivity activity;
    ImageItemClickListener(MultiVideoImageSelectorActivity activity) {
        this.activity = activity;
    }    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps are ignored unless the grid holds a MediaGridAdapter. The position is passed straight
        // to that adapter's getItem, and null items are skipped.
        if (activity.imageGrid != null) {
            ListAdapter gridAdapter = activity.gridAdapter;
            if (gridAdapter != null && gridAdapter instanceof MediaGridAdapter) {
                LHHMediaItemRes item = (LHHMediaItemRes) ((MediaGridAdapter) gridAdapter).getItem(position);
                if (item != null) {
                    activity.onMediaItemSelected(item);
                }
            }
        }
    }
}
