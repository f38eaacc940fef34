package com.lanlario.solmelin.ui.filter;

import android.content.Context;

import com.solmelin.instafilter.filter.FilterEffect;

import org.cynefen.slideshow.filter.gallery.FilterResourceList;

/**
 * The filters the filter bar offers, in the order of the app's filter list; entry 0 is the
 * original picture.
 */
public class FilterStore {

    private final FilterResourceList filters;

    public FilterStore(Context context) {
        this.filters = new FilterResourceList(context);
    }

    public int getCount() {
        return filters.getCount();
    }

    public Object getItemAt(int index) {
        return filters.getResource(index);
    }

    /**
     * The filter at index; null outside the list.
     */
    public FilterEffect getFilter(int index) {
        return index >= 0 && index < getCount() ? (FilterEffect) filters.getResource(index) : null;
    }

    /**
     * The index of the entry that applies the same GPU filter as the given one, which may come
     * from another store; -1 when none does.
     */
    public int indexOf(FilterEffect filter) {
        if (filter == null) {
            return -1;
        }
        for (int i = 0; i < getCount(); i++) {
            if (((FilterEffect) filters.getResource(i)).getFilterType() == filter.getFilterType()) {
                return i;
            }
        }
        return -1;
    }
}
