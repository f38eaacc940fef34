package com.solmelin.expandable;

/**
 * HItemUpdateListener that scrolls an ExpandableLayoutHListView toward one fixed position each
 * time it is notified.
 */
final class ScrollToChildListener implements HItemUpdateListener
{
    final ExpandableLayoutHListView listView;

    final int position;

    ScrollToChildListener(final ExpandableLayoutHListView listView, final int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public final void onUpdate() {
        // Called once per expand animation frame, so the scroll target is worked out again as the
        // row grows.
        listView.scrollToChild(position);
    }
}
