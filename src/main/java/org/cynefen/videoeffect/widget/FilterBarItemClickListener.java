/*
 * Handles a tap on a FilterBar item. It looks up the filter at the tapped position, and when that
 * filter exists and the bar has a listener, it asks the adapter to highlight that position;
 * otherwise the tap has no effect.
 */
package org.cynefen.videoeffect.widget;

import android.view.View;
import android.widget.AdapterView;

import com.solmelin.instafilter.filter.FilterEffect;

final class FilterBarItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {

    final FilterBar filterBar;

    FilterBarItemClickListener(final FilterBar filterbar) {
        this.filterBar = filterbar;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        FilterEffect local = (FilterEffect) this.filterBar.filterProvider.getResource(position);
        if (local != null) {
            if (this.filterBar.listener != null) {
                this.filterBar.filterAdapter.highlightSelected(position);
            }
        }
    }
}
