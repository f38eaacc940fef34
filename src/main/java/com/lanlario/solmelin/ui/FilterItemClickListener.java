/*
 * Turns a tap on a filter list row into a FilterEffect, looked up by row position in the bar's
 * filterStore, and reports it to the filter listener.
 */
package com.lanlario.solmelin.ui;

import android.view.View;
import android.widget.AdapterView;

import com.solmelin.instafilter.filter.FilterEffect;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final BottomFilterBar owner;

    FilterItemClickListener(BottomFilterBar view) {
        this.owner = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        FilterEffect filterEffect = owner.filterStore.getFilter(position);
        // Nothing changes unless a filter exists at that position and a listener is set.
        if (filterEffect != null && owner.filterListener != null) {
            owner.filterListener.onFilterSelected(filterEffect);
            // The listener is told before the adapter moves its highlight to this row.
            owner.filterAdapter.setSelectedPosition(position);
        }
    }
}
