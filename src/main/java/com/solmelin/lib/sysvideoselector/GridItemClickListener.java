/*
 * Passes a tap on a grid cell to the fragment's VideoSelectListener as the LHHVideoMediaItem at
 * that position. Taps are ignored while no listener is set.
 */
package com.solmelin.lib.sysvideoselector;

import android.view.View;
import android.widget.AdapterView;

import com.solmelin.lib.video.service.LHHVideoMediaItem;

final class GridItemClickListener implements AdapterView.OnItemClickListener {

    final VideoGridFragment fragment;

    GridItemClickListener(VideoGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        if(this.fragment.listener != null) {
            // The item comes from the fragment's current adapter, which setVideoList replaces each
            // time a list is given.
            LHHVideoMediaItem item = (LHHVideoMediaItem) this.fragment.gridAdapter.getItem(position);
            this.fragment.listener.onVideoSelected(item);
        }
    }

}
