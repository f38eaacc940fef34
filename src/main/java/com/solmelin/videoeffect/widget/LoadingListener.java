package com.solmelin.videoeffect.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Told by RecyclerItemClickListener of taps on a list's items, for lists whose items are loaded
 * page by page. onBindItem and onItemRecycled are for the list's adapter to call.
 */
public interface LoadingListener {
    void onItemClick(int position);

    void onBindItem(RecyclerView.ViewHolder holder, int position);

    void onItemRecycled(RecyclerView.ViewHolder holder);
}
