/*
 * Keeps list rows consistent while the list scrolls, because ListView reuses row views for new
 * positions. On each scroll callback outside the idle state, it collapses every visible row that
 * is open but is not at expandedPosition. It re-opens the row at expandedPosition if that row is
 * closed and not marked closable.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.widget.AbsListView;

public final class ExpandableScrollListener implements AbsListView.OnScrollListener {
    final ExpandableLayoutListView listView;

    private int scrollState;

    public ExpandableScrollListener(ExpandableLayoutListView layoutListView) {
        this.listView = layoutListView;
        scrollState = SCROLL_STATE_IDLE;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView,
            int scrollStateNew) {
        scrollState = scrollStateNew;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Nothing is changed while the list is idle, so a layout pass without scrolling leaves
        // rows as they are.
        if (scrollState != SCROLL_STATE_IDLE) {
            for (int i = 0; i < listView.getChildCount(); i++) {
                ExpandableLayoutItem v = (ExpandableLayoutItem) listView.getChildAt(i).findViewWithTag(ExpandableLayoutItem.class.getName());

                // Example: with expandedPosition 7 and first visible position 5, only child 2 may
                // stay open, and every other open child is collapsed at once.
                if (v.getExpanded()
                        && i != listView.expandedPosition - listView.getFirstVisiblePosition()) {
                    v.collapseImmediately();
                } else if (!v.getClosable() && !v.getExpanded() && i == listView.expandedPosition - listView.getFirstVisiblePosition()) {
                    v.expandImmediately();
                }
            }
        }
    }
}
