/*
 * Turns a tap on a grid cell into an onStickerSelected call carrying that cell's resource and the
 * fragment's category.
 */
package com.solmelin.lib.sticker.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.solmelin.lib.resource.MaterialResource;

final class GridItemClickListener implements AdapterView.OnItemClickListener {

    final StickerGridFragment fragment;

    GridItemClickListener(StickerGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter, listener and category are read from the fragment at tap time, so a listener
        // set later still receives taps.
        MaterialResource resource = (MaterialResource) fragment.adapter.getItem(position);
        if (fragment.listener != null) {
            fragment.listener.onStickerSelected(resource, fragment.category);
        }
    }
}
