package org.zenritec.onlinemusiclibrary.music.expandablelist;

/**
 * Runnable posted by ExpandableLayoutItem.collapse; it clears the item's animating lock after the
 * duration.
 */
final class ItemCollapseEndRunnable implements Runnable {

    final ExpandableLayoutItem item;

    ItemCollapseEndRunnable(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public final void run() {
        item.animating = false;
    }
}
