package com.solmelin.expandable;

import android.widget.AbsListView;

/**
 * Provides scroll handling for the ExpandableLayoutListView: while scrolling, only the item at the
 * expanded position is kept expanded.
 */
public final class ExpandableLayoutListViewScrollListener implements AbsListView.OnScrollListener {

    /**
     * Holds the current scrollState.
     */
    private int scrollState;
    /**
     * Instance of ExpandbleListView provides expand/collapse feature.
     */
    final ExpandableLayoutListView listView;

    /**
     * The listener keeps this list for its whole life.
     */
    public ExpandableLayoutListViewScrollListener(ExpandableLayoutListView listView) {
        this.listView = listView;
        // Starting idle makes onScroll a no-op until a touch scroll or fling is reported.
        scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll also fires on layout passes; the idle check limits the sweep to user scrolling
        // and flings.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Collapse expanded items away from the expanded position and re-expand the one at it.
            ExpandableLayoutItem childItem;
            for (int i = 0; i < listView.getChildCount(); i++) {
                // Each child must contain a view tagged with the ExpandableLayoutItem class name,
                // or the cast or call fails.
                childItem = (ExpandableLayoutItem) listView.getChildAt(i).findViewWithTag(ExpandableLayoutItem.class.getName());
                // Child index equals expandedPosition minus the first visible position, e.g.
                // expanded 7 with first visible 5 is child 2; a null expandedPosition throws here.
                if (childItem.getExpanded() && i != listView.expandedPosition.intValue() - listView.getFirstVisiblePosition()) {
                    childItem.hide();
                } else if (!childItem.getPendingTouch() && !childItem.getExpanded() && i == listView.expandedPosition.intValue() - listView.getFirstVisiblePosition()) {
                    childItem.show();
                }
            }
        }
    }
}
