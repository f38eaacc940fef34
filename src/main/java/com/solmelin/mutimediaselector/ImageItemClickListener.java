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
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Taps are ignored unless the grid holds a MediaGridAdapter. Position i is passed straight
        // to that adapter's getItem, and null items are skipped.
        if (activity.imageGrid != null) {
            ListAdapter a = activity.gridAdapter;
            if (a != null && a instanceof MediaGridAdapter) {
                LHHMediaItemRes m = (LHHMediaItemRes) ((MediaGridAdapter) a).getItem(i);
                if (m != null) {
                    activity.onMediaItemSelected(m);
                }
            }
        }
    }
}
