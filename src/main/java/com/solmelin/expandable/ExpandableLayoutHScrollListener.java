package com.solmelin.expandable;

import it.sephiroth.android.library.widget.AbsHListView;

/**
 * Collapses expanded items that scroll away from the list's expandedPosition and re-expands the
 * item at it, but only while scrollState is non-zero.
 */
public final class ExpandableLayoutHScrollListener implements AbsHListView.OnScrollListener {

    /**
     * Holds the current scrollState.
     */
    private int scrollState;
    /**
     * Instance of ExpandbleListView provides expand/collapse feature for horizontal
     * scroll list view.
     */
    final ExpandableLayoutHListView listView;

    public ExpandableLayoutHScrollListener(ExpandableLayoutHListView listView) {
        this.listView = listView;
        scrollState = 0;
    }

    // Scroll state change: remembers the new state.
    @Override
    public final void onScrollStateChanged(AbsHListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    // Scroll: keeps only the item at the expanded position expanded.
    @Override
    public final void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollState != 0) {
            // Collapse expanded items away from the expanded position and re-expand the one at it.
            ExpandableLayoutHItem item;

            for (int i = 0; i < listView.getChildCount(); i++) {
                // Every child must hold a view tagged with the ExpandableLayoutHItem class name;
                // otherwise the cast or the next call fails.
                item = (ExpandableLayoutHItem) listView.getChildAt(i).findViewWithTag(ExpandableLayoutHItem.class.getName());

                // intValue() throws if expandedPosition is null, so it must be set before any
                // non-zero scroll state is recorded.
                if (item.getExpanded() && i != listView.expandedPosition.intValue() - listView.getFirstVisiblePosition()) {
                    item.hide();
                } else if (!item.getPendingTouch() && !item.getExpanded() && i == listView.expandedPosition.intValue() - listView.getFirstVisiblePosition()) {
                    item.show();
                }
            }
        }
    }
}
