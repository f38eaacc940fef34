package com.solmelin.videoeffect.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Told by RecyclerItemClickListener of taps and long presses on a list's items.
 */
public interface OnItemClickListener {
    void onItemClick(int position);

    /**
     * The finger was lifted after a long press on the item.
     */
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position);

    /**
     * A press on the item has lasted the long-press time.
     */
    void onLongPressTimeout(RecyclerView.ViewHolder viewHolder);
}
