/*
 * Holds a list of items behind a BaseRecyclerAdapter from the refresh view library. Its insert,
 * remove, replace and lookup methods change the list and notify the RecyclerView, and the item
 * count it reports is the list size.
 */
package com.solmelin.slideshow.gif;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<VH> {
    private final List<T> items = new ArrayList<>();

    @Override
    public final int getAdapterItemCount() {
        return items.size();
    }

    /**
     * No range check is done here; the position must suit the list that insert() is given.
     */
    public final void insertItem(T item, int position) {
        insert(items, item, position);
        // A full refresh is sent only when getStart() plus the position is at most 1. Other
        // inserts send no notification from this method.
        if (getStart() + position <= 1) {
            notifyDataSetChanged();
        }
    }

    public final void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public final void replaceOrAddItem(int position, T item) {
        if (items.size() > position) {
            items.set(position, item);
            notifyItemChanged(position);
        } else {
            insertItem(item, position);
            // A position at or past the end goes through insertItem and is then reported with
            // notifyItemInserted.
            notifyItemInserted(position);
        }
    }

    public final void clearItems() {
        clear(items);
    }

    public final T getItem(int position) {
        // Out-of-range positions, negative ones included, give null instead of throwing.
        return items.size() > position && position >= 0 ? items.get(position) : null;
    }
}
