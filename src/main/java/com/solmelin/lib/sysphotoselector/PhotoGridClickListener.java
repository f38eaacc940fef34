/*
 * Hands the tapped cell's picture to the holder's listener. The listener is read at tap time, so
 * once SelectionHolder.clear() nulls it, taps do nothing.
 */
package com.solmelin.lib.sysphotoselector;

import android.view.View;
import android.widget.AdapterView;

import com.solmelin.lib.service.LHHImageMediaItem;

final class PhotoGridClickListener implements AdapterView.OnItemClickListener {

    final SelectionHolder holder;

    PhotoGridClickListener(SelectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (holder.listener != null) {
            holder.listener.onImageChosen((LHHImageMediaItem) holder.gridAdapter.getItem(position));
        }
    }
}
