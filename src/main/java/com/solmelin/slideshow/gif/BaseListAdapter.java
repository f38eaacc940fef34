package com.solmelin.slideshow.gif;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Backing list for the RecyclerView. getItem returns null for any position outside it instead of
 * throwing.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends com.andview.refreshview.c.a_2<VH> {
    private final List<T> items = new ArrayList<>();

    @Override
    public final int h() {
        return items.size();
    }

    /**
     * No range check is done here; the position must suit the list that a() is given.
     */
    public final void insertItem(T item, int position) {
        a(items, item, position);
        if (g() + position <= 1) {
            e();
        }
    }

    public final void removeItem(int position) {
        // The position must be valid, or List.remove throws IndexOutOfBoundsException.
        items.remove(position);
        e(position);
    }

    public final void replaceOrAddItem(int position, T item) {
        if (items.size() > position) {
            items.set(position, item);
            c(position);
        } else {
            insertItem(item, position);
            d(position);
        }
    }

    public final void clearItems() {
        a(items);
    }

    public final T getItem(int position) {
        return items.size() > position && position >= 0 ? items.get(position) : null;
    }
}
